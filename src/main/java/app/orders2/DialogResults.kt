package app.orders2

import dialogs.DialogResult
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Reads dialog results. Kind 18 (a map): whether the dialog (dialogs.DialogResult) was confirmed,
 * as a Boolean. Kind 19 (a test): the cost dialog's result is an entered amount (model.Amount with
 * a value), not a dismissal.
 */
class ResultFilters(@JvmField val kind: Int) : Function<Any, Any>, Predicate<Any> {
    override fun apply(result: Any): Any = when (kind) {
        18 -> (result as DialogResult).confirmed
        else -> throw IllegalStateException("No result map of kind $kind")
    }

    override fun test(result: Any): Boolean = when (kind) {
        19 -> result is model.Amount && result.value != null
        else -> throw IllegalStateException("No result test of kind $kind")
    }
}

/** Tests dialog outcomes. Kind 28: the dialog was confirmed (true). */
class ResultMappers(@JvmField val kind: Int) : Predicate<Any> {
    override fun test(value: Any): Boolean = when (kind) {
        28 -> value == true
        else -> throw IllegalStateException("No result test of kind $kind")
    }
}
