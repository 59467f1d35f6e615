package paymentstate

import domain.OrderStatus
import entity.PaymentRecord

/** The payment status line: the order's last payment (null before any) and the order's status. */
class PaymentStatusModel(@JvmField val lastRecord: PaymentRecord?, @JvmField val status: OrderStatus?)
