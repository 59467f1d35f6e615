package dialogs

import io.reactivex.rxjava3.functions.Function

/**
 * Reads what a dialog handed back. Kind 5: the give-change dialog
 * (OrderDialogFactory kind 3): a Boolean says whether the change was given. Kind 6: the cost
 * dialog (costdialog.CostDialogFactory kind 5): the entered model.Amount itself, or
 * DialogResult.DISMISSED when none was entered.
 */
class DialogResultParser(@JvmField val launcher: DialogLauncher, @JvmField val kind: Int) : Function<Any, Any> {
    override fun apply(raw: Any): Any = when (kind) {
        5 -> raw as? DialogResult ?: DialogResult(raw == true, raw)
        6 -> raw as? model.Amount ?: ((raw as? DialogResult)?.value as? model.Amount) ?: DialogResult.DISMISSED
        else -> throw IllegalStateException("No dialog result parser of kind $kind")
    }
}
