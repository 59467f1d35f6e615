package app.orders2

import app.protocol.PayloadInfo
import domain.OrderStatus
import entity.PaymentRecord
import entity.PaymentState
import java.util.Collections
import java.util.WeakHashMap
import model.Amount
import model.CurrencyCode
import model.PaymentMethod
import orders.Order

/**
 * The order being paid, as the payment confirmation reads it. The order's price and payment
 * settings come from the named values the server sent with it (PayloadInfo.extra); its status and
 * cost from its details. The state (totals, trip data, discount) is kept per order, so every
 * screen of the same order sees the same totals.
 */
class OrderSession(@JvmField val source: Order) {

    /** The state kept for this order (an OrderState). */
    @JvmField
    val state: Any = synchronized(STATES) { STATES.getOrPut(source) { buildState(source) } }

    private val orderState: OrderState get() = state as OrderState

    init {
        // The payment page may confirm the cost as it opens (REVIEW_SUMMARY): the totals are there from the start.
        if (orderState.order.totals == null) orderState.order.totals = calculateTotals(orderState.order.pricing, orderState.tripData, null)
    }

    fun getOrder(): PaymentOrder = orderState.order

    fun getStatus(): OrderStatus? = source.getStatus()

    fun getDetails(): SessionDetails {
        val extra = extra(source)
        return SessionDetails(
            extra["orderExtraDetails"]?.toString(),
            orderState.tripData.waitingTime,
            methods(extra["orderPaymentMethods"] ?: extra["paymentMethods"])
        )
    }

    /**
     * The totals of the trip by the pricing: the base cost is the fixed cost, else the taximeter's fare
     * (the order's reading, PayloadInfo.route, priced by its tariff as the trip page's meter prices it),
     * else the order's cost (the estimate in minor units when the server sent none), in the currency
     * given or the cost's; the distance and duration are the reading's, when there is one.
     */
    fun calculateTotals(pricing: Pricing, tripData: TripData, currency: CurrencyCode?): OrderTotals {
        val tariff = source.getDetails()?.tariff
        val reading = (source.payload as? PayloadInfo)?.route
        val metered = reading?.let { source.calculateFare(tariff, it, null).amount }
        val orderCost = pricing.fixedCost ?: metered?.let { app.pricing.PriceCalculator.applyAllCharges(tariff, it, PaymentMethod.CASH) } ?: source.getCost()
            ?: pricing.estimatedCost?.let { Amount(it, currency) }
        val base = orderCost?.let { Amount(it.value, it.currency ?: currency) }
        val subtotal = Amounts.sum(Amounts.sum(base, tripData.waitingCost), tripData.tollCost)
        val withSurcharge = Amounts.sum(subtotal, tripData.surcharge)
        val discount = CostCalculator.discount(withSurcharge, orderState.discount)
        val total = CostCalculator.round(pricing, Amounts.subtract(withSurcharge, discount), PaymentMethod.CASH)
        return OrderTotals(subtotal, null, tripData.surcharge, discount, total, reading?.let { it.distanceMeters / 1000 } ?: tripData.distance,
            reading?.let { it.durationMillis / 1000 } ?: tripData.duration, tripData.waitingCost, tripData.tollCost)
    }

    /** The cost the order ended with, once fixed in a final status (else the order's cost). */
    fun getFinalCost(): Amount? = source.info()?.details?.latest ?: source.getCost()

    /** The payments of the order: those the server sent and those recorded by this app. */
    fun getPaymentRecords(): ArrayList<PaymentRecord> {
        val records = ArrayList<PaymentRecord>()
        val fromServer = source.info()?.context?.payments
        if (fromServer != null) {
            for (payment in fromServer) {
                if (payment is proto.PaymentRecord) records.add(PaymentRecord.from(payment))
                else if (payment is PaymentRecord) records.add(payment)
            }
        }
        val local = OrderRepository.shared.recordedPayments(getOrder().id)
        records.addAll(local)
        getOrder().paymentDetails.records = ArrayList<Any?>(records)
        return records
    }

    fun getAdditionalServices(): List<*> = list(extra(source)["additionalServices"])

    /** What was paid so far (PAID records summed), or null when nothing was. */
    fun getPaidAmount(): Amount? {
        var paid: Amount? = null
        for (record in getPaymentRecords()) {
            if (record.state == PaymentState.PAID) paid = Amounts.sum(paid, record.amount)
        }
        return paid
    }

    companion object {
        private val STATES = WeakHashMap<Order, OrderState>()

        private fun extra(order: Order): Map<*, *> = (order.payload as? PayloadInfo)?.extra ?: Collections.emptyMap<Any, Any>()

        private fun list(value: Any?): List<*> = when (value) {
            is List<*> -> value
            is Array<*> -> value.toList()
            null -> Collections.emptyList<Any>()
            else -> Collections.singletonList(value)
        }

        private fun methods(value: Any?): List<PaymentMethod>? {
            if (value == null) return null
            return list(value).mapNotNull { v -> v as? PaymentMethod ?: PaymentMethod.values().firstOrNull { it.name.equals(v?.toString(), true) } }
        }

        private fun bool(value: Any?): Boolean = value == true || value?.toString().equals("true", true)

        private fun long(value: Any?): Long? = (value as? Number)?.toLong() ?: value?.toString()?.toLongOrNull()

        private fun double(value: Any?): Double? = (value as? Number)?.toDouble() ?: value?.toString()?.toDoubleOrNull()

        private fun amount(value: Any?, currency: CurrencyCode?): Amount? = when (value) {
            is Amount -> value
            null -> null
            else -> long(value)?.let { Amount(it, currency) }
        }

        private fun buildState(order: Order): OrderState {
            val extra = extra(order)
            val currency = order.getCost()?.currency
                ?: CurrencyCode.values().firstOrNull { it.name.equals(extra["currency"]?.toString(), true) }
            val pricing = Pricing(
                bool(extra["manualCostEnabled"]),
                CostConfirmationMode.parse(extra["costConfirmationMode"]),
                amount(extra["fixedCost"], currency),
                methods(extra["paymentMethods"]) ?: listOf(PaymentMethod.CASH),
                TotalVisibility.parse(extra["totalVisibility"]),
                extra["serviceName"]?.toString(),
                extra["serviceClass"]?.toString(),
                extra["vehicleInfo"]?.toString(),
                long(extra["estimatedCost"]) ?: order.fare(),
                bool(extra["taximeter"]),
                long(extra["cashRoundingStep"]) ?: 0L
            )
            val paymentOrder = PaymentOrder(order.details()?.id, pricing, bool(extra["giveChangeEnabled"]),
                list(extra["extraServices"]), PaymentDetails(null))
            val tripData = TripData(double(extra["distance"]), long(extra["duration"]), double(extra["waitingTime"]) ?: 0.0,
                amount(extra["waitingCost"], currency), amount(extra["tollCost"], currency), amount(extra["surcharge"], currency))
            val percent = long(extra["discountPercent"])
            val discount = if (percent != null && percent > 0) Discount(percent.toInt(), long(extra["discountMax"])) else null
            return OrderState(paymentOrder, tripData, discount)
        }
    }
}
