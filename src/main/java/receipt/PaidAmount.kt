package receipt

import model.Amount
import model.PaymentMethod

/** One paid line of the receipt: how it was paid and how much. */
class PaidAmount(@JvmField val method: PaymentMethod?, @JvmField val amount: Amount?)
