package app.driver.ui

import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity
import widget.TextWidget

/**
 * Shows the payment state of the order (PAID, PARTIALLY_PAID or NOT_PAID) as a line of text
 * coloured by how it went: the normal colour when paid, the error colour otherwise.
 */
class PaymentStatusWidget(val activity: DriverPaymentStatusActivity) : TextWidget(activity, R.id.payment_status_state, 0) {
    /** The state shown now, by name; null before the first. */
    var state: String? = null

    /** The value is the state: an enum constant (or its name); null clears the line. */
    override fun setValue(value: Any?) {
        val name = when (value) {
            null -> null
            is Enum<*> -> value.name
            else -> value.toString()
        }
        state = name
        setTextValue(name?.let { label(it) })
        val color = if (name == "PAID") R.color.text_primary else R.color.text_error
        (view as android.widget.TextView).setTextColor(activity.resources.getColor(color, activity.theme))
    }

    companion object {
        /** The text of a state: PARTIALLY_PAID becomes "Partially paid". */
        @JvmStatic
        fun label(state: String): String {
            val words = state.lowercase().replace('_', ' ')
            return words.replaceFirstChar { it.uppercaseChar() }
        }
    }
}
