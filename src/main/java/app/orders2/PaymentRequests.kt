package app.orders2

import model.Amount
import model.Money
import model.PaymentMethod
import org.json.JSONObject

/** A call of the payment API about one order: where it goes (path) and what it sends (body). */
abstract class PaymentApiRequest {
    @JvmField
    var orderId: Money? = null

    abstract fun path(): String

    abstract fun body(): JSONObject

    protected fun amountJson(amount: Amount?): Any =
        if (amount == null) JSONObject.NULL
        else JSONObject().put("value", amount.value ?: JSONObject.NULL).put("currency", amount.currency?.name ?: JSONObject.NULL)
}

/** Confirms the order's cost (the base cost, or the extra cost where the cost is confirmed). */
class ConfirmCostRequest : PaymentApiRequest() {
    @JvmField
    var cost: Amount? = null

    override fun path() = "/orders/$orderId/cost/confirm"

    override fun body(): JSONObject = JSONObject().put("orderId", orderId.toString()).put("cost", amountJson(cost))
}

/** Disputes the order's payment: the passenger has no funds, or the price is wrong. */
class DisputeRequest : PaymentApiRequest() {
    @JvmField
    var reason: DisputeReason? = null

    override fun path() = "/orders/$orderId/payment/dispute"

    override fun body(): JSONObject = JSONObject().put("orderId", orderId.toString()).put("reason", reason?.name ?: JSONObject.NULL)
}

/** Records that the driver took the payment: how and how much. */
class PayRequest : PaymentApiRequest() {
    @JvmField
    var method: PaymentMethod? = null
    @JvmField
    var amount: Amount? = null

    override fun path() = "/orders/$orderId/payment"

    override fun body(): JSONObject = JSONObject().put("orderId", orderId.toString())
        .put("method", method?.name ?: JSONObject.NULL).put("amount", amountJson(amount))
}
