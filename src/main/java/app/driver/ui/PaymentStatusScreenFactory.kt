package app.driver.ui

import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity
import widget.ButtonWidget
import widget.ContainerWidget
import widget.TextWidget

class PaymentStatusScreenFactory(private val activity: DriverPaymentStatusActivity, private val screenType: Int) : ()-> Any {
    /**
     * screenType 0 to 4 select specific widgets; any other value, negative included, yields the
     * button.
     */
    override fun invoke(): Any = when (screenType) {
        0 -> TextWidget(activity, 2131296684)
        1 -> PaymentStatusWidget(activity)
        2 -> TextWidget(activity, 2131296681)
        3 -> PaymentStatusTextWidget(activity, 2131296682)
        4 -> ContainerWidget(activity, 2131296683)
        else -> ButtonWidget(activity, 2131296678)
    }
}
