/*
 * Drives the screen for one order. Construction posts the initial display commands, chosen from
 * the order's fee, cost and status. inject fills in the services, onStart opens the data streams,
 * and onEvent turns user events into commands, contact actions or cancellation work. The
 * cancellation handler reports back through CallbackAdapter(this, 0), whose callbacks post further
 * commands to this screen or finish it. inject must run before onStart, and before onEvent reaches
 * the contact branches, or reading the lateinit fields throws
 * UninitializedPropertyAccessException. Every subscription made here is added to disposables.
 */
package app.orders2

import android.content.Intent
import android.net.Uri
import com.lanviren.taxi.driver.R
import model.CancelReason as CancellationReason
import api.OrderRequest
import domain.OrderStatus
import cache.CacheRegistry
import callbacks.PresenterCallback
import cancellation.CancelAction
import cancel.OrderFlow as CancellationHandler
import commands.OrderCommand
import app.di2.AppComponent
import contact.ContactLauncher
import data.OrderDataSource
import data.OrderEvents
import events.OrderEvent
import events.CallOrderAction as OrderEventType
import factory.SubjectFactory
import handlers.ErrorHandler
import info.ContactInfo
import java.util.concurrent.TimeUnit
import app.logging.Logger
import model.Amount
import model.Money
import modules.DataModule
import app.ui.screen.ViewHost as ViewContainer
import core.BaseEvent as ViewEvent
import orders.Order
import orderview.OrderView
import phone.CallAction
import phone.PhoneCaller
import provision.PhoneModule
import provision.ResultStore
import core.AppContext as ScreenArguments
import app.orders2.OrderStatuses
import store.OrderStore
import app.connection.TaskSupplier as CancellationTask
import app.ui.binding.BoundView as ScreenView
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.Subject

class OrderFragment(arguments: ScreenArguments, val order: Order) : BaseScreen(arguments) {
    /**
     * Like the next three fields, set only in inject; reading it earlier throws.
     */
    lateinit var callProvider: OrderEvents
    lateinit var dataSource: OrderDataSource
    lateinit var screenContext: PhoneCaller
    lateinit var smsLauncher: ContactLauncher
    /**
     * Null until inject assigns it.
     */
    var resultStore: ResultStore? = null
    val logger: Logger = Logger.forClass(OrderFragment::class.java)
    /**
     * Built once in init with CallbackAdapter(this, 0) as its listener, so each cancellation
     * outcome is posted back to this screen.
     */
    val actionHandler: CancellationHandler

    init {
        val listener = CallbackAdapter(this, 0)
        // The result store is not injected yet at this point
        this.actionHandler = CancellationHandler(resultStore, PresenterCallback(this, 3), listener)
        defaultAction = DefaultAction(4)
        initializer = ScreenInitializer(3)
        val driverFee = order.driverFee()
        val shortDetails = OrderCommand.SHOW_SHORT_DETAILS
        // A driver fee wins over every cost case. For example, a fee of 150 posts SHOW_DRIVER_FEE
        // with -150, followed by short details.
        if (driverFee != null) {
            // The driver fee is displayed negated
            postWithData(OrderCommand.SHOW_DRIVER_FEE, Amount(-driverFee.value, driverFee.currency))
            postWithData(shortDetails, order)
        } else {
            val cost = order.cost()
            val uExtended = OrderCommand.SHOW_EXTENDED_DETAILS
            val uCost = OrderCommand.SHOW_ORDER_COST
            // A missing or zero cost clears the cost display with null and shows extended details
            // instead.
            if (cost == null || cost.value == 0L) {
                postWithData(uCost, null)
                postWithData(uExtended, order)
            } else {
                val status = order.status()
                if (status == OrderStatus.FINISHED_UNPAID) {
                    postWithData(OrderCommand.SHOW_UNPAID_COST, cost)
                    postWithData(shortDetails, order)
                } else if (status in OrderStatuses.feeStatuses) {
                    if (order.details().options.showCustomerFee) {
                        postWithData(OrderCommand.SHOW_CUSTOMER_FEE, cost)
                        postWithData(shortDetails, order)
                    } else {
                        postWithData(uCost, null)
                        postWithData(uExtended, order)
                    }
                } else {
                    // Any other status with a cost passes the whole order, not the cost, with
                    // SHOW_ORDER_COST.
                    postWithData(uCost, order)
                    postWithData(shortDetails, order)
                }
            }
        }
        // These two commands follow whichever branch ran. SET_CANCELLABLE carries whether the
        // current status is in cancellableStatuses.
        postWithData(OrderCommand.SHOW_ORDER_DATA, order)
        postWithData(OrderCommand.SET_CANCELLABLE, OrderStatuses.cancellableStatuses.contains(order.status()))
    }

    override fun inject(component: AppComponent) {
        this.callProvider = component.orderEvents()
        val dataModule = component.dataModule as DataModule
        this.dataSource = dataModule.orderDataSource()
        val caller = (component.phoneModule as PhoneModule).phoneCaller()
        F.n_2.c(caller)
        screenContext = caller
        val launcher = (component.parent as AppComponent).contactLauncher()
        F.n_2.c(launcher)
        smsLauncher = launcher
        // Assigned last; actionHandler already holds the value that was read in init.
        resultStore = dataModule.resultStore()
    }

    /**
     * Dispatches on the ordinal of the event's OrderEventType. Ordinal 5 and any ordinal above 9
     * are ignored. An event that is not an OrderEvent makes the cast throw ClassCastException.
     */
    override fun onEvent(event: ViewEvent) {
        val orderEvent: ViewEvent = event as OrderEvent
        val ordinal = (orderEvent.type as OrderEventType).ordinal

        val order = this.order
        val handler = actionHandler
        val disposables = this.disposables

        val payload = orderEvent.payload
        when (ordinal) {
            0 -> finish()
            1 -> {
                // The payload must be a Boolean: true shows extended details and false shows short
                // ones.
                val uShowDetails =
                    if (payload as Boolean) OrderCommand.SHOW_EXTENDED_DETAILS
                    else OrderCommand.SHOW_SHORT_DETAILS
                postWithData(uShowDetails, order)
            }
            2 -> {
                val contacts: ContactInfo = order.contacts()
                if (contacts.openAvailable) {
                    smsLauncher.open(contacts.internationalNumber)
                }
            }
            3 -> {
                val contacts: ContactInfo = order.contacts()

                // Calling takes priority, and SMS is tried only when calling is unavailable; with
                // neither available, nothing happens.
                if (contacts.callAvailable) {
                    val caller = screenContext
                    disposables.addAll(
                        caller.call(
                            this,
                            CallAction(caller, order, 1),
                            ErrorHandler(caller, 24)
                        ).subscribe()
                    )
                } else if (contacts.smsAvailable) {
                    val launcher = smsLauncher
                    val internationalNumber = contacts.internationalNumber
                    val starter = launcher.starter
                    // Builds a VIEW intent for an sms URI with the international number, and
                    // passes it to u3.i_2.w with the error_no_sms_app string.
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setFlags(268435456)
                    intent.setData(Uri.fromParts("sms", internationalNumber, null))
                    u3.i_2.w(starter.context, intent, R.string.error_no_sms_app)
                }
            }
            // CompletableDefer calls the CancellationTask supplier only at subscription, so each
            // event starts a fresh step for this order. Ordinals 7, 8 and 9 below pass the payload
            // instead, which must be a CancellationReason, a String or an Amount respectively, or
            // the cast throws.
            4 -> disposables.addAll(
                RxJavaPlugins.onAssembly(
                    CompletableDefer(CancellationTask(4, handler, order) as Supplier<CompletableSource>)
                ).subscribe()
            )
            // The CancelAction runs once, when subscribe is called here.
            6 -> disposables.addAll(RxJavaPlugins.onAssembly(CompletableFromAction(CancelAction(handler, 1))).subscribe())
            7 -> disposables.addAll(RxJavaPlugins.onAssembly(CompletableDefer(CancellationTask(5, handler, payload as CancellationReason) as Supplier<CompletableSource>)).subscribe())
            8 ->
                disposables.addAll(RxJavaPlugins.onAssembly(CompletableDefer(CancellationTask(6, handler, payload as String) as Supplier<CompletableSource>)).subscribe())
            9 -> disposables.addAll(RxJavaPlugins.onAssembly(CompletableDefer(CancellationTask(7, handler, payload as Amount) as Supplier<CompletableSource>)).subscribe())
        }
    }

    override fun onStart() {
        super.onStart()

        val order = this.order
        val orderId: Money = order.details().orderId
        val request = OrderRequest()
        request.orderId = orderId
        // The store's map shares one subject per order id. SubjectFactory(15) creates it only when
        // the id has none yet, so later callers with the same id reuse it.
        val updates: Observable<*> = ((dataSource.cache as CacheRegistry).storeProvider.get() as OrderStore)
            .subjects.computeIfAbsent(orderId, SubjectFactory(15)) as Subject<*>
        val updatesConsumer = OrderEventConsumer(this, 0)
        val onErrorMissing = Functions.ON_ERROR_MISSING
        // ON_ERROR_MISSING sends any stream error to RxJavaPlugins.onError rather than to a
        // handler here; the other three subscriptions behave the same way.
        val updatesObserver = LambdaObserver(updatesConsumer, onErrorMissing, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        updates.subscribe(updatesObserver)
        val orderSingle = host().loadOrder(request)
        val mapper = OrderEventConsumer(this, 1)
        // OrderEventConsumer(this, 1) sees a load error before the resume step below handles it.
        val mapped = RxJavaPlugins.onAssembly(SingleDoOnError(orderSingle, mapper))
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        val timing = E.A_2(unit, scheduler, mapped, 22)
        // SingleResumeNext calls E.A_2 only when mapped fails, and the Single it returns takes the
        // failed one's place; a successful value passes straight through.
        val timed = RxJavaPlugins.onAssembly(SingleResumeNext(mapped, timing))
        val errorMapper = ErrorMapper(3)
        // Load chain: the loaded order is mapped, passed through the timing step and then through
        // ErrorMapper(3), and OrderEventConsumer(this, 2) receives the result.
        val loadDisposable = RxJavaPlugins.onAssembly(SingleMap(timed, errorMapper))
            .subscribe(
                OrderEventConsumer(this, 2),
                onErrorMissing
            )
        val eventSubject = callProvider.events()
        val eventMapper = OrderEventConsumer(this, 3)
        // OrderEventConsumer(this, 3) is the filter predicate, so only events it accepts reach
        // OrderEventConsumer(this, 4).
        val events = RxJavaPlugins.onAssembly(ObservableFilter(eventSubject, eventMapper))
        val eventConsumer = OrderEventConsumer(this, 4)
        val eventsObserver = LambdaObserver(eventConsumer, onErrorMissing, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        events.subscribe(eventsObserver)
        // Updates for this order are handled by OrderEventConsumer(this, 5).
        val orderUpdates = callProvider.updates(order)
        val orderConsumer = OrderEventConsumer(this, 5)
        val orderObserver = LambdaObserver(orderConsumer, onErrorMissing, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        orderUpdates.subscribe(orderObserver)
        // Adding all four subscriptions to disposables lets them be disposed together with the
        // screen's other subscriptions.
        disposables.addAll(
            *arrayOf<io.reactivex.rxjava3.disposables.Disposable>(
                updatesObserver,
                loadDisposable,
                eventsObserver,
                orderObserver
            )
        )
    }

    override fun createView(container: ViewContainer): ScreenView {
        // The view configuration is read from the host each time a view is created.
        return OrderView(container, host().viewConfig)
    }

    /** The order's map model, read from the order now: it centres on the point the trip heads to next. */
    fun model(): Model = Model(State(order.point(order.getNextPointIndex())?.coordinates))

    /** What the order screen shows (app.factory3.DeferredProvider kind 3). */
    class Model(@JvmField val state: State)

    /** The map's state: the location it centres on, or null when the order has no such point. */
    class State(@JvmField val location: app.model.Location?)
}
