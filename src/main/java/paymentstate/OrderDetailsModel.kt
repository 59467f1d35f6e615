package paymentstate

import model.Amount
import receipt.PaidAmount
import tariff.TariffSummary

/** What the details list of the payment confirmation shows, line by line (null lines are left out). */
class OrderDetailsModel(
    @JvmField val extended: Boolean,
    @JvmField val tariff: TariffSummary,
    @JvmField val estimatedCost: Amount?,
    @JvmField val distance: Double?,
    @JvmField val duration: Long?,
    @JvmField val waitingCost: Any?,
    @JvmField val extraServices: List<*>?,
    @JvmField val extraCost: Amount?,
    @JvmField val taximeter: Boolean,
    @JvmField val finalTotal: Amount?,
    @JvmField val tollCost: Amount?,
    @JvmField val additionalServices: List<*>?,
    @JvmField val paidAmounts: List<PaidAmount>,
    @JvmField val surcharge: Amount?
)
