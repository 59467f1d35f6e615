package app.orders2

import app.ui.screen.ViewHost
import com.lanviren.taxi.driver.R
import core.BaseEvent
import events.PaymentEvent
import events.PaymentOptionAction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import model.Amount
import model.PaymentMethod
import paymentstate.ExtraCostState
import paymentstate.PaymentCommand
import paymentstate.PaymentTitle

/**
 * The view of the payment confirmation in its activity (DriverPaymentActivity): the buttons send
 * the screen's events (events.PaymentEvent), and the presenter's commands (paymentstate.
 * PaymentCommand) are applied to the views. Kind 0 is the one layout so far.
 */
class PaymentScreen(@JvmField val host: ViewHost, @JvmField val kind: Int) : ScreenView {
    private val events = PublishSubject.create<BaseEvent>()

    @JvmField val localization = PaymentLocalization(host.activity)
    @JvmField val icons = PaymentIcons()
    @JvmField val widgets: Any = PaymentWidgets(host.activity) { events.onNext(it) }

    /** The latest payload of each command, as applied. */
    @JvmField val shown = LinkedHashMap<Enum<*>, Any?>()

    private val views: PaymentWidgets get() = widgets as PaymentWidgets

    init {
        val w = views
        w.confirmButton.onTap { PaymentEvent(PaymentOptionAction.CONFIRM_TOTAL, null) }
        w.cashButton.onTap { PaymentEvent(PaymentOptionAction.CONFIRM_CASH_PAYMENT, null) }
        w.terminalButton.onTap { PaymentEvent(PaymentOptionAction.CONFIRM_TERMINAL_PAYMENT, null) }
        w.backButton.onTap { PaymentEvent(PaymentOptionAction.EXIT, null) }
        w.reportButton.onTap { PaymentEvent(PaymentOptionAction.REPORT_ISSUE, null) }
        w.amount.onTap { PaymentEvent(PaymentOptionAction.SELECT_TOTAL_AMOUNT, null) }
        w.details.onTap { PaymentEvent(PaymentOptionAction.SELECT_EXTRA_AMOUNT, null) }
        w.amount.setEnabled(false)
        w.details.setEnabled(false)
    }

    fun strings(): PaymentTexts = localization.payment()

    /** The user's action as an event of the screen (a tap the layout has no button for, e.g. from a dialog). */
    fun send(event: BaseEvent) {
        events.onNext(event)
    }

    override fun bind(): Observable<BaseEvent> = events

    override fun reduce(command: BaseEvent) {
        val w = views
        val value = command.payload
        shown[command.type] = value
        when (command.type as PaymentCommand) {
            PaymentCommand.SET_TITLE -> w.title.setValue(strings().title(value as PaymentTitle))
            PaymentCommand.SHOW_PROGRESS -> {
                val busy = value == true
                w.confirmButton.setEnabled(!busy)
                w.cashButton.setEnabled(!busy)
                w.terminalButton.setEnabled(!busy)
            }
            PaymentCommand.ALLOW_CONFIRM -> w.confirmButton.setVisible(value == true)
            PaymentCommand.ALLOW_REPORT_ISSUE -> w.reportButton.setVisible(value == true)
            PaymentCommand.SET_PAYMENT_METHODS -> {
                val methods = value as Collection<*>?
                w.cashButton.setVisible(methods != null && methods.contains(PaymentMethod.CASH))
                w.terminalButton.setVisible(methods != null && methods.contains(PaymentMethod.TERMINAL))
            }
            PaymentCommand.SET_COST_FOR_DISPLAY -> w.amount.setValue(format(value as Amount?))
            PaymentCommand.SET_DELIVERY_TOTAL_COST -> w.balance.setValue(value)
            PaymentCommand.ALLOW_CHANGE_TOTAL_COST -> w.amount.setEnabled(value == true)
            PaymentCommand.ALLOW_SET_EXTRA_COST -> w.details.setEnabled(value == true)
            PaymentCommand.SET_EXTRA_COST -> {
                val state = value as ExtraCostState
                w.details.setValue(if (state.hasExtraCost) "+" + format(state.amount) else "")
            }
            PaymentCommand.SET_DISCOUNT, PaymentCommand.SET_ORDER_DETAILS -> showLines()
            PaymentCommand.SHOW_INFORMATIONAL_STATE -> {
                val informational = value == true
                if (informational) {
                    w.confirmButton.setVisible(false)
                    w.cashButton.setVisible(false)
                    w.terminalButton.setVisible(false)
                    w.reportButton.setVisible(false)
                }
            }
            PaymentCommand.SHOW_EXTENDED_DETAILS -> w.detailsToggle.checked = value == true
            PaymentCommand.SHOW_TOTAL_AND_DETAILS -> {
                w.amount.setVisible(value == true)
                // The details (PaymentVisibilityView) open the panel of the amount's lines as they show.
                ((host.activity as com.lanviren.taxi.driver.view.DriverPaymentActivity).paymentVisibility.value as widget.TextWidget).setVisible(value == true)
            }
            PaymentCommand.SHOW_CLIENT_SHOULD_PAY -> w.subtitle.setVisible(value == true)
            // Report: the driver says why the passenger doesn't pay (app.trip.EventFactory 27: no funds, 28: wrong total).
            PaymentCommand.REQUEST_SHOW_REPORT -> android.app.AlertDialog.Builder(host.activity).setTitle(R.string.payment_report_title)
                .setItems(arrayOf(host.activity.getString(R.string.payment_report_no_funds), host.activity.getString(R.string.payment_report_wrong_total))) { _, which ->
                    send(app.trip.EventFactory(27 + which).get() as BaseEvent)
                }.setNegativeButton(android.R.string.cancel, null).show()
            // Cash with change to give: the driver says whether change is given (app.trip.EventFactory 25: with, 26: without).
            PaymentCommand.REQUEST_GIVE_CHANGE -> android.app.AlertDialog.Builder(host.activity).setTitle(R.string.payment_give_change_title)
                .setItems(arrayOf(host.activity.getString(R.string.payment_with_change), host.activity.getString(R.string.payment_without_change))) { _, which ->
                    send(app.trip.EventFactory(25 + which).get() as BaseEvent)
                }.setNegativeButton(android.R.string.cancel, null).show()
            // Dialogs, the details list and the status line read what shown keeps.
            else -> {
            }
        }
    }

    /**
     * Shows the dialogs the owner asks its navigator for (dialogs.DialogNavigator) on this page: the cost entry
     * (costdialog.CostDialog), in the currency's units; OK hands back the amount entered, cancel nothing; the change to
     * give (dialogs.GiveChangeDialog) for the amount due: given (true) or not.
     */
    fun showDialogs(navigator: dialogs.DialogNavigator, owner: screen.Screen): io.reactivex.rxjava3.disposables.Disposable =
        navigator.requests.filter { it.owner === owner }.subscribe { request ->
            val change = request.content as? dialogs.GiveChangeDialog
            if (change != null) {
                android.app.AlertDialog.Builder(host.activity).setTitle(R.string.payment_give_change_title)
                    .setMessage(host.activity.getString(R.string.payment_give_change_message, format(change.amountDue)))
                    .setPositiveButton(android.R.string.ok) { _, _ -> request.complete(true) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> request.complete(false) }
                    .setOnCancelListener { request.complete(null) }
                    .show()
                return@subscribe
            }
            if (request.content !is costdialog.CostDialog) return@subscribe
            val dialog = request.content as costdialog.CostDialog
            val field = android.widget.EditText(host.activity)
            field.id = R.id.payment_cost_input
            field.inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
            field.setText(format(dialog.initial?.let { Amount(it.value, null) }))
            android.app.AlertDialog.Builder(host.activity)
                .setTitle(if (dialog.type == cost.CostType.TOTAL) strings().title(PaymentTitle.SET_TOTAL) else host.activity.getString(R.string.payment_extra_cost_title))
                .setView(field)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    request.complete(field.text.toString().toBigDecimalOrNull()?.let {
                        Amount(it.movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toLong(), dialog.currency)
                    })
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> request.complete(null) }
                .setOnCancelListener { request.complete(null) }
                .show()
        }

    /**
     * The amount's lines (the activity's list, item_payment_line: label and value) from the order's details
     * (SET_ORDER_DETAILS) and the discount: the distance while the details are extended, the waiting, extra
     * cost, tolls and surcharge that are set, the discount taken off.
     */
    private fun showLines() {
        val lines = (host.activity as com.lanviren.taxi.driver.view.DriverPaymentActivity).amountInput.value as recycler.RecyclerWidget
        lines.adapter.binder = adapter.ItemBinder { line, holder ->
            (holder as app.driver.ui.ItemPairViewHolder).firstView.setValue((line as Pair<*, *>).first)
            holder.secondView.setValue(line.second)
        }
        val details = shown[PaymentCommand.SET_ORDER_DETAILS] as paymentstate.OrderDetailsModel?
        val rows = ArrayList<Pair<String, String>>()
        val distance = details?.distance
        if (details != null && details.extended && distance != null) rows.add(host.activity.getString(R.string.payment_distance) to String.format(java.util.Locale.US, "%.2f km", distance))
        for ((label, amount) in listOf(R.string.payment_waiting to (details?.waitingCost as WaitingCost?)?.amount, R.string.payment_extra_cost_title to details?.extraCost,
                R.string.payment_tolls to details?.tollCost, R.string.payment_surcharge to details?.surcharge)) {
            if (amount?.value != null && amount.value != 0L) rows.add(host.activity.getString(label) to format(amount))
        }
        val discount = shown[PaymentCommand.SET_DISCOUNT] as Amount?
        if (discount != null) rows.add(host.activity.getString(R.string.payment_discount) to "-" + format(discount))
        lines.update(rows)
    }

    private fun format(amount: Amount?): String {
        val value = amount?.value ?: return ""
        val currency = amount.currency
        val minor = Math.abs(value % 100)
        return (if (value < 0) "-" else "") + Math.abs(value / 100).toString() + "." + (if (minor < 10) "0" else "") + minor + (if (currency != null) " " + currency.name else "")
    }
}
