/*
 * Builds one widget of the payment status screen per call, chosen by screenType. Codes 0–4 map to
 * the header, status, title, message and details views, and every other code yields the button.
 */
package app.driver.ui

import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity
import widget.ButtonWidget
import widget.ContainerWidget
import widget.TextWidget

class PaymentStatusScreenFactory(private val activity: DriverPaymentStatusActivity, private val screenType: Int) : ()-> Any {
    override fun invoke(): Any = when (screenType) {
        0 -> TextWidget(activity, R.id.payment_status_header)
        1 -> PaymentStatusWidget(activity)
        2 -> TextWidget(activity, R.id.payment_status_title)
        3 -> PaymentStatusTextWidget(activity, R.id.payment_status_message)
        4 -> ContainerWidget(activity, R.id.payment_status_details)
        else -> ButtonWidget(activity, R.id.payment_status_button)
    }
}
