/*
 * Shows or hides the payment details text and keeps the activity's panelController in step.
 * setVisible first applies the visibility, then sets enabled to match and refreshes the controller
 * in both cases.
 */
package app.driver.ui

import com.lanviren.taxi.driver.view.DriverPaymentActivity
import widget.TextWidget

class PaymentVisibilityView(val activity: DriverPaymentActivity) :
    TextWidget(activity, R.id.payment_details_text, 0) {

    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        val paymentActivity = activity
        if (visible) {
            paymentActivity.panelController.enabled = true
            paymentActivity.panelController.refresh()
        } else {
            paymentActivity.panelController.enabled = false
            paymentActivity.panelController.refresh()
        }
    }
}
