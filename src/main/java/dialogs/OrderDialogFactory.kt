package dialogs

import java.util.function.Supplier

/**
 * Builds the content of a dialog about an order. Kind 3: the give-change question of the payment
 * confirmation, for the order and the amount still due (GiveChangeDialog).
 */
class OrderDialogFactory(@JvmField val launcher: DialogLauncher, @JvmField val session: Any, @JvmField val kind: Int) : Supplier<Any> {
    override fun get(): Any = when (kind) {
        3 -> {
            val order = session as app.orders2.OrderSession
            GiveChangeDialog(order.getOrder().id, app.orders2.Amounts.subtract(order.getOrder().totals?.total, order.getPaidAmount()))
        }
        else -> throw IllegalStateException("No order dialog of kind $kind")
    }
}

/** The give-change question: the driver confirms the cash taken for the order, change given. */
class GiveChangeDialog(@JvmField val orderId: model.Money?, @JvmField val amountDue: model.Amount?)
