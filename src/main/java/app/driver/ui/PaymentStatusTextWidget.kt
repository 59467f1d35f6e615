package app.driver.ui

import android.app.Activity
import widget.TextWidget

/**
 * A text of the payment status screen that takes no space while it has nothing to say: a null or
 * blank value hides it, any other value is shown (as its text).
 */
class PaymentStatusTextWidget(activity: Activity, id: Int) : TextWidget(activity, id, 0) {
    override fun setValue(value: Any?) {
        val text = value?.toString()
        setTextValue(text)
        setVisible(!text.isNullOrBlank())
    }
}
