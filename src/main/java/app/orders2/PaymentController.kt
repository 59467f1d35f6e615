package app.orders2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import model.Money
import okhttp3.OkHttpClient

/** A change of an order's payments the server told about: the order's id and its payments (proto.PaymentRecord) as they stand now. */
class OrderEvent(@JvmField val orderId: Money?, @JvmField val payments: List<*>?)

/** How a payment request of an order ended: failure null when it went through. */
class PaymentResult(@JvmField val orderId: Money?, @JvmField val failure: Throwable?) {
    val succeeded: Boolean get() = failure == null
}

/** The payment side of the server: its order events (orderEvents, fed by publish) and its API. */
class PaymentService(@JvmField val api: PaymentApi) {
    private val events = PublishSubject.create<OrderEvent>()

    @JvmField
    val orderEvents: Observable<OrderEvent> = events

    /** An order event came from the server. */
    fun publish(event: OrderEvent) {
        events.onNext(event)
    }
}

/**
 * What payment screens use to follow and pay orders: the payment service, the changes of a paid
 * order, and the results of payment requests (from OrderRepository).
 */
class PaymentController(@JvmField val service: PaymentService, @JvmField val repository: OrderRepository) {

    /** Each change inside the session's order (its status moving on, its payments ...). */
    fun orderChanges(session: OrderSession): Observable<Any> = session.source.changes.map { it as Any }

    fun paymentResults(): Observable<PaymentResult> = repository.paymentResults

    companion object {
        /** The controller of the app, over the shared repository and one HTTP client. */
        @JvmField
        val shared: PaymentController = PaymentController(
            PaymentService(PaymentApi(ApiClient(RequestExecutor(OkHttpClient())))),
            OrderRepository.shared
        )
    }
}
