package entity

import model.Amount
import model.PaymentMethod

/**
 * One payment of an order as the payment confirmation shows it: how it was paid (null when the
 * server didn't say), how much, and whether it went through.
 */
class PaymentRecord(
    @JvmField val method: PaymentMethod?,
    @JvmField val amount: Amount?,
    @JvmField val state: PaymentState
) {
    companion object {
        /** The record of a payment the server sent with the order (proto.PaymentRecord). */
        @JvmStatic
        fun from(record: proto.PaymentRecord): PaymentRecord =
            PaymentRecord(null, record.amount, PaymentState.parse(record.state))
    }
}
