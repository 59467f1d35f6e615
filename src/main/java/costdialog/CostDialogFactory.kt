package costdialog

import cost.CostType
import dialogs.DialogLauncher
import java.util.function.Supplier
import model.Amount
import model.CurrencyCode

/**
 * Builds the content of the cost entry dialog. Kind 5: the payment confirmation's total or extra
 * cost, starting from the current cost, in the order's currency.
 */
class CostDialogFactory(
    @JvmField val launcher: DialogLauncher,
    @JvmField val type: CostType,
    @JvmField val cost: Amount?,
    @JvmField val currency: CurrencyCode?,
    @JvmField val kind: Int
) : Supplier<Any> {
    override fun get(): Any = when (kind) {
        5 -> CostDialog(type, cost?.copy(), cost?.currency ?: currency)
        else -> throw IllegalStateException("No cost dialog of kind $kind")
    }
}

/** The cost entry dialog: which cost, the value it starts with and the currency it is entered in. */
class CostDialog(@JvmField val type: CostType, @JvmField val initial: Amount?, @JvmField val currency: CurrencyCode?)
