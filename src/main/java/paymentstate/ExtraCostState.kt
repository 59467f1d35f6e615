package paymentstate

import model.Amount

/**
 * The extra cost line: kind 1 while the totals are not known, 2 when they have no extra cost,
 * 3 with the extra cost in amount.
 */
class ExtraCostState(@JvmField val kind: Int, @JvmField val amount: Amount?) {
    val known: Boolean get() = kind != 1
    val hasExtraCost: Boolean get() = kind == 3
}
