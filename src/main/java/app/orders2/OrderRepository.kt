package app.orders2

import entity.PaymentRecord
import entity.PaymentState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import model.Money

/**
 * The payment request of one order that is still running: its order's id, the (cached)
 * Completable and the subscription that keeps it running while no screen listens. All null when
 * none runs.
 */
class PayRequestCache {
    @JvmField
    var orderId: Any? = null
    @JvmField
    var request: Any? = null
    @JvmField
    var subscription: Any? = null

    fun clear() {
        orderId = null
        request = null
        subscription = null
    }
}

/**
 * The app's payments of orders: it sends payment requests (execute), remembers the payments that
 * went through for each order, tells payment screens about order updates (the id of each order
 * paid) and results (paymentResults), and keeps the running request (payRequestCache), so a
 * screen opened again for the same order resumes it.
 */
class OrderRepository(private val executor: () -> RequestExecutor) {
    private val updates = PublishSubject.create<Money>()
    private val results = PublishSubject.create<PaymentResult>()
    private val payments = HashMap<Money?, MutableList<PaymentRecord>>()

    @JvmField
    val orderUpdates: Observable<Money> = updates
    @JvmField
    val paymentResults: Observable<PaymentResult> = results
    @JvmField
    val payRequestCache = PayRequestCache()
    /** The driver's settings (a DriverSettings). */
    @JvmField
    var settings: Any = DriverSettings(null)

    /** The payments this app recorded for the order. */
    @Synchronized
    fun recordedPayments(orderId: Money?): List<PaymentRecord> = ArrayList(payments[orderId] ?: emptyList())

    /** Sends the payment; once through it is recorded as PAID and the order's screens are told. */
    fun execute(request: PayRequest): Completable = Completable.defer {
        executor().execute(request)
    }.doOnComplete {
        synchronized(this) {
            payments.getOrPut(request.orderId) { ArrayList() }.add(PaymentRecord(request.method, request.amount, PaymentState.PAID))
        }
        results.onNext(PaymentResult(request.orderId, null))
        request.orderId?.let { updates.onNext(it) }
    }.doOnError { results.onNext(PaymentResult(request.orderId, it)) }

    companion object {
        @JvmField
        val shared: OrderRepository = OrderRepository { PaymentController.shared.service.api.client.requests }
    }
}
