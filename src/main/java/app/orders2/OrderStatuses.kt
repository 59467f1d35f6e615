package app.orders2

import domain.OrderStatus
import java.util.Collections
import java.util.EnumSet

/** Sets of order statuses the payment confirmation tests against. */
object OrderStatuses {
    /** Where the driver can report an issue with the payment: while the cost is reviewed or paid. */
    @JvmField
    val REPORTABLE: Set<OrderStatus> = Collections.unmodifiableSet(EnumSet.of(OrderStatus.REVIEW_SUMMARY, OrderStatus.PAYMENT))
}
