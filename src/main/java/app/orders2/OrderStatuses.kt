package app.orders2

import domain.OrderStatus
import java.util.Collections
import java.util.EnumSet

/** Sets of order statuses the payment confirmation tests against. */
object OrderStatuses {
    /** Where the driver can report an issue with the payment: while the cost is reviewed or paid. */
    @JvmField
    val REPORTABLE: Set<OrderStatus> = Collections.unmodifiableSet(EnumSet.of(OrderStatus.REVIEW_SUMMARY, OrderStatus.PAYMENT))

    /** Where a cancelled order's cost may be the customer's fee: the passenger did not come. */
    @JvmField
    val feeStatuses: Set<OrderStatus> = Collections.unmodifiableSet(EnumSet.of(OrderStatus.CANCELLED_NO_PASSENGER))

    /** Where the driver may cancel the order. */
    @JvmField
    val cancellableStatuses: Set<OrderStatus> = Collections.unmodifiableSet(EnumSet.of(OrderStatus.STARTED, OrderStatus.ARRIVED, OrderStatus.TRANSFERRING))
}
