package app.orders2

import model.Amount
import model.PaymentMethod

/** The price arithmetic of the payment confirmation: discounts and cash rounding. */
object CostCalculator {
    /** The discount on the total: percent of it (rounded down), capped by maxAmount; null without a total or discount. */
    @JvmStatic
    fun discount(total: Amount?, discount: Discount?): Amount? {
        val value = total?.value ?: return null
        if (discount == null || discount.percent <= 0) return null
        var off = value * discount.percent / 100
        val max = discount.maxAmount
        if (max != null && off > max) off = max
        return Amount(off, total.currency)
    }

    /** Cash is paid in whole steps of the pricing's rounding step (to the nearest step); other methods and steps of 0 or 1 keep the amount. */
    @JvmStatic
    fun round(pricing: Pricing?, amount: Amount?, method: PaymentMethod): Amount? {
        val value = amount?.value ?: return amount
        val step = pricing?.cashRoundingStep ?: 0L
        if (method != PaymentMethod.CASH || step <= 1L) return amount
        val rounded = Math.floorDiv(value + step / 2, step) * step
        return Amount(rounded, amount.currency)
    }

    /** Whether the order is priced by the taximeter. */
    @JvmStatic
    fun hasTaximeter(pricing: Pricing?): Boolean = pricing != null && pricing.taximeter
}
