package app.orders2

import android.content.Context
import com.lanviren.taxi.driver.R

/** The payment confirmation's texts, in the app's language. */
class PaymentTexts(@JvmField val context: Context) {
    fun paymentTitle(): String = context.getString(R.string.payment_confirm_title)
    fun subtitle(): String = context.getString(R.string.payment_confirm_subtitle)
    fun confirm(): String = context.getString(R.string.payment_confirm_button)
    fun paidInCash(): String = context.getString(R.string.payment_paid_in_cash)
    fun paidByTerminal(): String = context.getString(R.string.payment_paid_by_terminal)
    fun costNotAvailable(): String = context.getString(R.string.payment_cost_not_available)

    /** The title for a state of the confirmation (paymentstate.PaymentTitle). */
    fun title(title: paymentstate.PaymentTitle): String = context.getString(
        when (title) {
            paymentstate.PaymentTitle.PAID -> R.string.payment_title_paid
            paymentstate.PaymentTitle.RECEIPT -> R.string.payment_title_receipt
            paymentstate.PaymentTitle.SET_TOTAL -> R.string.payment_title_set_total
            paymentstate.PaymentTitle.CHANGE_COST -> R.string.payment_title_change_cost
        }
    )
}

/** The texts of payment screens by group: common() the shared ones, payment() the payment confirmation's. */
class PaymentLocalization(@JvmField val context: Context) {
    fun common(): PaymentTexts = PaymentTexts(context)
    fun payment(): PaymentTexts = PaymentTexts(context)
}

/** Icons by name, as drawable resources. */
class PaymentIcons {
    fun get(name: String): Int = when (name) {
        "ARROW_LEFT" -> android.R.drawable.ic_media_previous
        "CLOSE" -> android.R.drawable.ic_menu_close_clear_cancel
        else -> throw IllegalArgumentException("No icon named $name")
    }
}
