package app.orders2

import io.reactivex.rxjava3.functions.Function

/** Maps payment stream items. Kind 5: an order event (OrderEvent) to the order's payments as they stand (a List, empty when none). */
class PaymentMappers(@JvmField val kind: Int) : Function<Any, Any> {
    override fun apply(item: Any): Any = when (kind) {
        5 -> (item as OrderEvent).payments ?: emptyList<Any>()
        else -> throw IllegalStateException("No payment mapper of kind $kind")
    }
}
