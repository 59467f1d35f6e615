package app.orders2

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import core.BaseEvent

/**
 * One view of the payment confirmation: setValue shows a text (TextView, button) or a drawable
 * resource (ImageView), setVisible shows or hides it, and a listener set with setListener turns
 * its taps into the screen's events (sent to the sink).
 */
class PaymentWidget(@JvmField val view: View, private val sink: (BaseEvent) -> Unit) {
    /** The text or icon last set. */
    @JvmField
    var value: Any? = null
    /** For a toggle: whether it is on. */
    @JvmField
    var checked: Boolean = false

    fun setValue(value: Any?) {
        this.value = value
        when {
            view is ImageView && value is Int -> view.setImageResource(value)
            view is CompoundButton && value is Boolean -> {
                checked = value
                view.isChecked = value
            }
            view is TextView -> view.text = value?.toString() ?: ""
        }
    }

    fun setVisible(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setEnabled(enabled: Boolean) {
        view.isEnabled = enabled
    }

    fun setListener(listener: ClickListeners) {
        view.setOnClickListener { listener.onClick(this)?.let(sink) }
    }

    /** Sends the event on each tap. */
    fun onTap(event: () -> BaseEvent) {
        view.setOnClickListener { sink(event()) }
    }
}

/** The views of the payment confirmation (DriverPaymentActivity's layout), found in its activity. */
class PaymentWidgets(private val activity: Activity, private val sink: (BaseEvent) -> Unit) {
    private fun find(id: Int) = PaymentWidget(activity.findViewById(id), sink)

    @JvmField val title = find(com.lanviren.taxi.driver.R.id.payment_title_text)
    @JvmField val subtitle = find(com.lanviren.taxi.driver.R.id.payment_subtitle_text)
    @JvmField val amount = find(com.lanviren.taxi.driver.R.id.payment_amount_text)
    @JvmField val balance = find(com.lanviren.taxi.driver.R.id.payment_balance_text)
    @JvmField val details = find(com.lanviren.taxi.driver.R.id.payment_details_text)
    @JvmField val confirmButton = find(com.lanviren.taxi.driver.R.id.payment_pay_button)
    @JvmField val cashButton = find(com.lanviren.taxi.driver.R.id.payment_cash_button)
    @JvmField val terminalButton = find(com.lanviren.taxi.driver.R.id.payment_card_button)
    @JvmField val backButton = find(com.lanviren.taxi.driver.R.id.payment_logo_image)
    @JvmField val reportButton = find(com.lanviren.taxi.driver.R.id.payment_change_button)
    @JvmField val walletButton = find(com.lanviren.taxi.driver.R.id.payment_wallet_button)
    @JvmField val detailsToggle = find(com.lanviren.taxi.driver.R.id.payment_status_toggle)
}

/** Turns taps into the payment confirmation's events. Kind 4: the details toggle flips SHOW_EXTENDED_DETAILS. */
class ClickListeners(@JvmField val kind: Int) {
    fun onClick(widget: PaymentWidget): BaseEvent? = when (kind) {
        4 -> {
            widget.checked = !widget.checked
            events.PaymentEvent(events.PaymentOptionAction.SHOW_EXTENDED_DETAILS, widget.checked)
        }
        else -> throw IllegalStateException("No click listener of kind $kind")
    }
}
