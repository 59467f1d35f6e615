package app.orders2

import model.Amount
import model.CurrencyCode
import model.Money
import model.PaymentMethod

/** The driver's settings the payment confirmation reads: the currency costs are entered in. */
class DriverSettings(@JvmField var currency: CurrencyCode?)

/**
 * The order's totals: the base cost (tariff or fixed), the extra cost the driver added, the
 * surcharge, the discount, the total to pay, and the trip's distance (km), duration (s), waiting
 * cost and tolls.
 */
class OrderTotals(
    @JvmField var baseCost: Amount?,
    @JvmField var extraCost: Amount?,
    @JvmField var surcharge: Amount?,
    @JvmField var discount: Amount?,
    @JvmField var total: Amount?,
    @JvmField var distance: Double?,
    @JvmField var duration: Long?,
    @JvmField var waitingCost: Amount?,
    @JvmField var tollCost: Amount?
)

/** How the order is priced and paid, as the server sent it with the order. */
class Pricing(
    @JvmField val manualCostEnabled: Boolean,
    @JvmField val costConfirmationMode: CostConfirmationMode,
    @JvmField val fixedCost: Amount?,
    @JvmField val paymentMethods: List<PaymentMethod>,
    @JvmField val totalVisibility: TotalVisibility,
    @JvmField val serviceName: String?,
    @JvmField val serviceClass: String?,
    @JvmField val vehicleInfo: String?,
    @JvmField val estimatedCost: Long?,
    /** Whether the cost is counted by the taximeter (per distance and time) rather than fixed or estimated. */
    @JvmField val taximeter: Boolean,
    /** The step cash totals are rounded to, in minor units (0 or 1: no rounding). */
    @JvmField val cashRoundingStep: Long
)

/** The payments recorded for the order (entity.PaymentRecord), oldest first. */
class PaymentDetails(@JvmField var records: List<Any?>?)

/** The order as the payment confirmation sees it. */
class PaymentOrder(
    @JvmField val id: Money?,
    @JvmField val pricing: Pricing,
    @JvmField val giveChangeEnabled: Boolean,
    @JvmField val extraServices: List<*>,
    @JvmField val paymentDetails: PaymentDetails
) {
    /** The totals once calculated (OrderSession.calculateTotals) or confirmed; null before. */
    @JvmField
    var totals: OrderTotals? = null
}

/** The order's details besides its price: extra details (JSON text), the waiting time (min) and the payment methods the order allows. */
class SessionDetails(
    @JvmField val extraDetailsJson: String?,
    @JvmField val waitingTime: Double,
    @JvmField val paymentMethods: Collection<*>?
)

/** What the trip measured: distance (km), duration (s), waiting time (min), waiting cost and tolls. */
class TripData(
    @JvmField val distance: Double?,
    @JvmField val duration: Long?,
    @JvmField val waitingTime: Double,
    @JvmField val waitingCost: Amount?,
    @JvmField val tollCost: Amount?,
    @JvmField val surcharge: Amount?
)

/** The passenger's discount: a percentage of the total, capped by maxAmount (minor units) when set. */
class Discount(@JvmField val percent: Int, @JvmField val maxAmount: Long?)

/** What the app keeps about the order while it is paid: the order, the trip's data, the discount and the payments recorded here. */
class OrderState(@JvmField val order: PaymentOrder, @JvmField val tripData: TripData, @JvmField val discount: Discount?)
