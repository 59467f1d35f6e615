package app.orders2

import cost.CostType
import entity.PaymentRecord
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import model.Amount
import model.PaymentMethod

/**
 * The payment confirmation's stream callbacks, by kind:
 * 0 an entered cost (Amount) of the cost dialog; 1 the give-change dialog confirmed: paid in cash;
 * 2 a dispute failed (Throwable); 3 an order was updated (its id): refresh when it is this one;
 * 4 the order's payments changed (List); 5 (test) an order change while the screen is open;
 * 6 the order changed; 7 (test) a payment result of this order; 8 a payment result.
 */
class PaymentConfirmCallbacks(@JvmField val screen: PaymentConfirmPresenter, @JvmField val kind: Int) :
    Consumer<Any>, Predicate<Any> {

    override fun accept(item: Any) {
        val s = screen
        when (kind) {
            0 -> onCostEntered(item as Amount)
            1 -> s.payWith(PaymentMethod.CASH)
            2 -> {
                s.paymentInProgress = false
                s.showProgress(false)
                s.logger.error("Payment dispute failed", item as Throwable)
            }
            3 -> if (item == s.orderSession.getOrder().id) s.refresh()
            4 -> {
                s.orderSession.getOrder().paymentDetails.records = (item as List<*>).map { if (it is proto.PaymentRecord) PaymentRecord.from(it) else it }
                s.refresh()
            }
            6 -> {
                s.orderTotals = s.orderSession.getOrder().totals ?: s.orderTotals
                s.updateScreenState()
                // Before the screen's start the totals are not calculated yet; the start refreshes.
                if (s.orderTotals != null) s.refresh()
            }
            8 -> {
                val result = item as PaymentResult
                s.paymentInProgress = false
                s.showProgress(false)
                if (!result.succeeded) s.logger.error("Payment failed", result.failure!!)
                s.refresh()
            }
            else -> throw IllegalStateException("No payment confirmation consumer of kind $kind")
        }
    }

    override fun test(item: Any): Boolean = when (kind) {
        5 -> !screen.destroyed
        7 -> (item as PaymentResult).orderId == screen.orderSession.getOrder().id
        else -> throw IllegalStateException("No payment confirmation test of kind $kind")
    }

    /**
     * The driver entered a cost. An extra cost is kept as it is; a total (entered by hand, the price
     * no cost confirmation fixes) becomes the base cost, the cost confirmTotal sends.
     */
    private fun onCostEntered(cost: Amount) {
        val s = screen
        val totals = s.orderTotals ?: return
        if (s.costType == CostType.TOTAL) {
            totals.baseCost = cost
        } else {
            totals.extraCost = cost
        }
        totals.total = s.getFinalTotal() // what the passenger pays once the cost is confirmed
        s.orderSession.getOrder().totals = totals
        s.updateCurrency()
        s.refresh()
    }
}
