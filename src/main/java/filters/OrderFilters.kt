package filters

import io.reactivex.rxjava3.functions.Predicate

/**
 * Tests stream items against one order. Kind 4: an order event (app.orders2.OrderEvent) of the
 * order with this id.
 */
class OrderFilters(@JvmField val orderId: Any?, @JvmField val kind: Int) : Predicate<Any> {
    override fun test(item: Any): Boolean = when (kind) {
        4 -> item is app.orders2.OrderEvent && item.orderId == orderId
        else -> throw IllegalStateException("No order filter of kind $kind")
    }
}
