package app.orders2

import model.Amount

/** Sums of money where either side may be missing. */
object Amounts {
    /** a + b; a missing side (or value) counts as nothing, so sum(null, null) is null. The currency is the first one known. */
    @JvmStatic
    fun sum(a: Amount?, b: Amount?): Amount? {
        if (a?.value == null) return b?.copy()
        if (b?.value == null) return a.copy()
        return Amount(a.value + b.value, a.currency ?: b.currency)
    }

    /** a - b; without a (or its value) there is nothing to subtract from (null); without b, a. */
    @JvmStatic
    fun subtract(a: Amount?, b: Amount?): Amount? {
        if (a?.value == null) return null
        if (b?.value == null) return a.copy()
        return Amount(a.value - b.value, a.currency ?: b.currency)
    }
}
