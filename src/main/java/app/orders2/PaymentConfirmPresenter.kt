/*
 * Drives the driver's payment screen for one order, from confirming the trip cost through taking
 * payment to showing a paid receipt. The constructor reads the order's totals and pricing, pushes
 * the first values to the view through update and trigger commands, and then subscribes to order
 * updates, order events, order changes and payment results. A small state machine in screenState
 * moves one way, from INITIAL to CONFIRM_TOTAL or RECEIPT, or starts in PAID for read-only
 * screens; renderState redraws whichever state is current. Payment requests are kept in the
 * repository's pay request cache keyed by order id, so a request still running when a screen
 * closes can be picked up by the next screen for the same order.
 */
package app.orders2

import android.widget.Toast

import com.lanviren.taxi.driver.view.DriverPaymentActivity

import base.LoggingConsumer
import cost.CostType
import costdialog.CostDialogFactory
import app.diagnostics.AppLog
import dialogs.DialogLauncher
import dialogs.DialogResultParser
import dialogs.OrderDialogFactory
import model.Amount
import model.CurrencyCode
import model.Money
import model.PaymentMethod
import entity.PaymentRecord
import entity.PaymentState
import events.FundsAction as DisputeType
import events.PaymentEvent
import events.PaymentOptionAction as PaymentEventType
import filters.OrderFilters
import app.di2.AppComponent
import inject.ScreenComponent
import domain.OrderStatus
import core.BaseEvent as ViewEvent
import app.ui.screen.ViewHost
import orders.Order
import org.json.JSONException
import org.json.JSONObject
import paymentscreen.PaymentView
import paymentstate.ExtraCostState
import paymentstate.OrderDetailsModel
import paymentstate.PaymentCommand
import paymentstate.PaymentStatusModel
import paymentstate.PaymentTitle
import paymentstate.PaymentTypeInfo
import receipt.PaidAmount
import core.AppContext
import tariff.TariffSummary

import java.util.Collections
import java.util.HashSet
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.completable.CompletableCache
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally
import io.reactivex.rxjava3.internal.operators.completable.CompletableError
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Presenter for one order's payment screen; readOnly opens it straight in the PAID state with no
 * subscriptions and no payment actions.
 */
class PaymentConfirmPresenter(
    dependencies: AppContext,
    order: Order,
    readOnly: Boolean
) : BaseScreen(dependencies), OrderController {
    /**
     * Wraps the order given to the constructor; every status, pricing and payment-record read in
     * this class goes through it.
     */
    val orderSession = OrderSession(order)

    /**
     * Screen phases; updateScreenState only moves INITIAL to CONFIRM_TOTAL or RECEIPT and
     * CONFIRM_TOTAL to RECEIPT, so a screen never goes back to an earlier phase.
     */
    enum class ScreenState { INITIAL, PAID, RECEIPT, CONFIRM_TOTAL }

    lateinit var paymentController: PaymentController
    lateinit var screenContext: DialogLauncher

    /**
     * Null when neither cost confirmation nor manual totals apply; otherwise set by updateCurrency
     * and passed to the cost editor and the estimated cost.
     */
    var currency: CurrencyCode? = null
    /**
     * Records which cost the open editor dialog is changing, set just before showCostEditor is
     * called from onEvent.
     */
    var costType: CostType? = null
    var paymentInProgress = false
    var extendedDetailsShown = false
    var screenState = ScreenState.INITIAL
    var orderTotals: OrderTotals? = null
    /**
     * True only when manual cost is enabled, cost confirmation is DISABLED and the screen is not
     * read-only; it widens which states show the total and picks the SET_TOTAL title.
     */
    val manualTotalAllowed: Boolean

    init {
        // Totals must be read before the update calls below, since getTotalCost, updateDiscount
        // and updateExtraCost all read orderTotals.
        orderTotals = orderSession.getOrder().totals
        initializer = ScreenInitializer(1)
        val pricing = orderSession.getOrder().pricing
        // Assigned before updateCostForDisplay runs, because that method reads this flag to decide
        // whether the total can still be changed.
        manualTotalAllowed = pricing.manualCostEnabled &&
                pricing.costConfirmationMode == CostConfirmationMode.DISABLED && !readOnly
        updateCostForDisplay()
        updateDiscount()
        updateExtraCost()
        updateOrderDetails()
        val extraDetails = orderSession.getDetails().extraDetailsJson
        // A missing "orderExtraDetails" object, a nested value that is not an object, or a missing
        // "finalTotal" key all end in a JSONException that is logged and turned into null, so no
        // delivery total is set.
        val finalTotal: String? = if (!CommonUtils.isEmpty(extraDetails)) {
            try {
                var json = JSONObject(extraDetails)
                // the total may be nested in an "orderExtraDetails" object
                if (json.has("orderExtraDetails")) {
                    val nested = json.get("orderExtraDetails")
                    if (nested !is JSONObject) {
                        throw JSONException("JSONObject[" + JSONObject.quote("orderExtraDetails") + "] is not a JSONObject.")
                    }
                    json = nested
                }
                json.getString("finalTotal")
            } catch (e: JSONException) {
                AppLog.logger.warn("Deliver JSONException. orderExtraDetails = $extraDetails", e)
                null
            }
        } else {
            null
        }
        if (CommonUtils.isNotEmpty(finalTotal)) {
            update(PaymentCommand.SET_DELIVERY_TOTAL_COST, finalTotal)
        }
        // Read-only screens skip the state machine's entry checks by starting in PAID; other
        // screens hide the informational view until a state calls for it.
        if (readOnly) {
            screenState = ScreenState.PAID
        } else {
            update(PaymentCommand.SHOW_INFORMATIONAL_STATE, false)
        }
        updateScreenState()
        if (readOnly) {
            updateOrderDetails()
        } else {
            // initialize() runs before the lateinit paymentController is read a few lines below;
            // that field is only assigned in inject.
            initialize()
            val repository = orderRepository()
            // Each stream gets a LambdaObserver so the observer itself is the Disposable collected
            // in disposables further down.
            val orderUpdatesObserver = LambdaObserver(PaymentConfirmCallbacks(this, 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            repository.orderUpdates.subscribe(orderUpdatesObserver)

            val controller = paymentController
            val session = orderSession
            val orderId = session.getOrder().id
            val orderEvents = controller.service.orderEvents
            // Order events are filtered by a predicate built from this order's id and then mapped
            // before they reach the callback.
            val filteredEvents = RxJavaPlugins.onAssembly(ObservableFilter(orderEvents, OrderFilters(orderId, 4)))
            val mappedEvents = RxJavaPlugins.onAssembly(ObservableMap(filteredEvents, PaymentMappers(5)))
            val orderEventsObserver = LambdaObserver(PaymentConfirmCallbacks(this, 4), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            mappedEvents.subscribe(orderEventsObserver)

            val orderChanges = RxJavaPlugins.onAssembly(ObservableFilter(controller.orderChanges(session), PaymentConfirmCallbacks(this, 5)))
            val orderChangesObserver = LambdaObserver(PaymentConfirmCallbacks(this, 6), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            orderChanges.subscribe(orderChangesObserver)

            val paymentResults = RxJavaPlugins.onAssembly(ObservableFilter(controller.paymentResults(), PaymentConfirmCallbacks(this, 7)))
            val paymentResultsObserver = LambdaObserver(PaymentConfirmCallbacks(this, 8), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            paymentResults.subscribe(paymentResultsObserver)

            // Collecting all four observers lets them be disposed together with the screen's other
            // subscriptions.
            disposables.addAll(orderUpdatesObserver, orderEventsObserver, orderChangesObserver, paymentResultsObserver)

            // resume a payment request that is still pending for this order
            val currentOrderId = session.getOrder().id
            val cache = repository.payRequestCache
            // The repository keeps one cached pay request for a single order id; it is reused here
            // only when that id equals this order's id.
            val cachedOrderId = cache.orderId as Money?
            val pendingPayment = if (cachedOrderId == currentOrderId) cache.request as Completable? else null
            if (pendingPayment != null) {
                showProgress(true)
                // CompletableDoFinally runs the given action after the cached request completes,
                // fails or is disposed, so the progress shown just above is followed by that
                // action in every case.
                disposables.addAll(*arrayOf<Disposable>(RxJavaPlugins.onAssembly(CompletableDoFinally(pendingPayment, PaymentConfirmActions(this, 1))).subscribe()))
            }
            // With the order in review, manual cost off and cost confirmation required, the total
            // is confirmed at once without waiting for the driver.
            if (session.getStatus() == OrderStatus.REVIEW_SUMMARY &&
                !session.getOrder().pricing.manualCostEnabled &&
                session.getOrder().pricing.costConfirmationMode != CostConfirmationMode.DISABLED
            ) {
                val confirmation = confirmTotal()
                val retry = E.A_2(TimeUnit.MILLISECONDS, Schedulers.computation(), confirmation, 23)
                // If confirmation fails, CompletableResumeNext passes the error to the function
                // returned by E.A_2 and continues with the Completable it yields.
                disposables.addAll(RxJavaPlugins.onAssembly(CompletableResumeNext(confirmation, retry)).subscribe())
            }
        }
    }

    /**
     * Dispatches a screen action by its type: details toggle, cost editors, confirmation, report,
     * close, cash or terminal payment, disputes and the order dialog; any other type is ignored.
     */
    override fun onEvent(event: ViewEvent) {
        val paymentEvent = event
        val session = orderSession
        val payload = paymentEvent.payload
        // event types are matched by their declaration order
        when ((paymentEvent.type as PaymentEventType).ordinal) {
            0 -> {
                // Payload is the new toggle value; it is stored so later updateOrderDetails calls
                // keep the extended view.
                val shown = payload as Boolean
                extendedDetailsShown = shown
                update(PaymentCommand.SHOW_EXTENDED_DETAILS, shown)
                updateOrderDetails()
            }

            1 -> {
                costType = CostType.TOTAL
                showCostEditor(CostType.TOTAL, getTotalCost())
            }

            2 -> {
                costType = CostType.EXTRA
                // The extra-cost editor opens with the current extra cost; orderTotals must be
                // non-null here or this throws.
                showCostEditor(CostType.EXTRA, orderTotals!!.extraCost)
            }

            3 -> {
                val confirmation = confirmTotal()
                val observer = CallbackCompletableObserver(LoggingConsumer(logger, 10), NoOpActions(3))
                confirmation.subscribe(observer)
                disposables.addAll(observer)
            }

            4 -> trigger(PaymentCommand.REQUEST_SHOW_REPORT)

            5 -> close()

            // Orders that allow giving change ask the view for the give-change flow first; other
            // orders are paid in cash directly.
            6 -> if (session.getOrder().giveChangeEnabled) {
                trigger(PaymentCommand.REQUEST_GIVE_CHANGE)
            } else {
                payWith(PaymentMethod.CASH)
            }

            7 -> payWith(PaymentMethod.TERMINAL)

            8 -> {
                // Payload ordinal 1 selects WRONG_PRICE; every other ordinal, including 0, selects
                // NO_FUNDS.
                val reason = if ((payload as DisputeType).ordinal != 1) DisputeReason.NO_FUNDS else DisputeReason.WRONG_PRICE
                // Flags the screen as busy before the dispute request is sent; the result callback
                // receives this presenter.
                paymentInProgress = true
                showProgress(true)
                val orderId = session.getOrder().id
                val api = paymentController.service.api
                val request = DisputeRequest()
                request.orderId = orderId
                request.reason = reason
                val dispute = api.client.requests.execute(request)
                val observer = CallbackCompletableObserver(PaymentConfirmCallbacks(this, 2), NoOpActions(3))
                dispute.subscribe(observer)
                disposables.addAll(observer)
            }

            9 -> payWith(PaymentMethod.CASH)

            10 -> {
                val launcher = screenContext
                val factory = OrderDialogFactory(launcher, session, 3)
                val parser = DialogResultParser(launcher, 5)
                val result = launcher.navigator.showForResult(this, factory, parser)
                // The dialog result is mapped first and then filtered; only results passing both
                // reach the callback.
                val filtered = RxJavaPlugins.onAssembly(MaybeMap(result, ResultFilters(18)))
                disposables.addAll(
                    RxJavaPlugins.onAssembly(MaybeFilter(filtered, ResultMappers(28)))
                        .subscribe(PaymentConfirmCallbacks(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                )
            }

            else -> {
            }
        }
    }

    /**
     * Rebuilds totals if the order has none, then redraws every part of the screen; a start after
     * finish is logged but still goes ahead.
     */
    override fun onStart() {
        super.onStart()
        if (finished) {
            logger.error(IllegalStateException("Warning: onStart call for finished controller"))
        }
        val session = orderSession
        orderTotals = session.getOrder().totals
        if (orderTotals == null) {
            // Totals are computed from pricing, trip data and currency and written back into the
            // order state, so later getOrder().totals reads return the same object.
            val totals = session.calculateTotals(session.getOrder().pricing, (session.state as OrderState).tripData, currency)
            orderTotals = totals
            (session.state as OrderState).order.totals = totals
        }
        refresh()
        updateCurrency()
    }

    /**
     * The payment screen cannot be dismissed by cancel.
     */
    override fun isCancelable(): Boolean = false

    /**
     * Builds a ScreenComponent around the app component to get the payment controller and the
     * dialog launcher used by every dialog on this screen.
     */
    override fun inject(appComponent: AppComponent) { val component = ScreenComponent(appComponent)
        paymentController = component.paymentController()
        screenContext = (component.appComponent as AppComponent).dialogLauncher()
    }

    /**
     * Builds the cost confirmation request; the confirmed amount depends on pricing, and the
     * returned Completable ends with the actions wrapped around it here.
     */
    fun confirmTotal(): Completable {
        trackAction(true, "confirmTotal")
        val session = orderSession
        val pricing = session.getOrder().pricing
        val cost: Amount?
        if (pricing.costConfirmationMode == CostConfirmationMode.DISABLED && pricing.fixedCost == null) {
            cost = orderTotals!!.baseCost
            if (cost == null || cost.value <= 0L) {
                logger.log("Driver can't confirm 'null' cost if tariff not available")
                val paymentView = getView() as PaymentView?
                if (paymentView != null) {
                    val text = strings.payment().costNotAvailable()
                    val activity = paymentView as DriverPaymentActivity
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
                }
                val error = RuntimeException("Driver can't confirm 'null' cost if tariff not available")
                return RxJavaPlugins.onAssembly(CompletableError(error))
            }
        } else {
            // In every other pricing case the extra cost is sent as the confirmed cost.
            cost = orderTotals!!.extraCost
        }
        showProgress(true)
        val orderId = session.getOrder().id
        val api = paymentController.service.api
        val request = ConfirmCostRequest()
        request.orderId = orderId
        request.cost = cost
        val confirmation = api.client.requests.execute(request)
        // The doFinally action runs after the request completes, fails or is disposed, following
        // the progress shown above.
        return RxJavaPlugins.onAssembly(CompletableDoFinally(confirmation, PaymentConfirmActions(this, 0)))
    }

    fun updateReportIssueAllowed() {
        val status = orderSession.getStatus()
        // The report button is enabled only for statuses listed in OrderStatuses.REPORTABLE.
        val reportable = OrderStatuses.REPORTABLE.contains(status)
        update(PaymentCommand.ALLOW_REPORT_ISSUE, reportable)
    }

    /**
     * Returns what is still shown as due: null without totals, the review total during
     * REVIEW_SUMMARY, the remainder during PAYMENT (final 1125 minus paid 500 gives 625), and the
     * stored total otherwise.
     */
    fun getTotalCost(): Amount? {
        if (orderTotals == null) return null
        val session = orderSession
        val status = session.getStatus()
        if (status == OrderStatus.REVIEW_SUMMARY) {
            return getFinalTotal()
        }
        if (status == OrderStatus.PAYMENT) {
            return Amounts.subtract(getFinalTotal(), session.getPaidAmount())
        }
        return orderTotals!!.total
    }

    /**
     * During review the total is rebuilt from its parts; for example base 1000 plus extra 200 plus
     * surcharge 50 gives 1250, less a 10% discount gives 1125, then rounded by the pricing rules
     * for cash.
     */
    fun getFinalTotal(): Amount? {
        val session = orderSession
        if (session.getStatus() == OrderStatus.REVIEW_SUMMARY) {
            val totals = orderTotals!!
            var total = Amounts.sum(Amounts.sum(totals.baseCost, totals.extraCost), orderTotals!!.surcharge)
            // A null sum skips discount and rounding, so null is returned.
            if (total != null) {
                val discounted = Amounts.subtract(total, CostCalculator.discount(total, (session.state as OrderState).discount))
                total = CostCalculator.round(session.getOrder().pricing, discounted, PaymentMethod.CASH)
            }
            return total
        }
        return orderTotals!!.total
    }

    /**
     * Pushes the view commands for the current screenState and changes no state itself.
     */
    fun renderState() {
        when (screenState) {
            ScreenState.INITIAL -> {
                updateReportIssueAllowed()
                update(PaymentCommand.ALLOW_CONFIRM, false)
                update(PaymentCommand.SET_PAYMENT_METHODS, null)
            }

            ScreenState.PAID -> {
                update(PaymentCommand.SET_TITLE, PaymentTitle.PAID)
                update(PaymentCommand.SHOW_INFORMATIONAL_STATE, true)
            }

            ScreenState.RECEIPT -> {
                updateReportIssueAllowed()
                update(PaymentCommand.SET_TITLE, PaymentTitle.RECEIPT)
                update(PaymentCommand.ALLOW_CONFIRM, false)
                val pricing = orderSession.getOrder().pricing
                update(PaymentCommand.SET_PAYMENT_METHODS, pricing?.paymentMethods)
                update(PaymentCommand.SET_PAYMENT_TYPE_INFO, null)
                // The receipt shows the total when the pricing rules allow it for receipts, or
                // when the driver may set the total manually.
                update(PaymentCommand.SHOW_TOTAL_AND_DETAILS, isTotalShown(true) || manualTotalAllowed)
            }

            ScreenState.CONFIRM_TOTAL -> {
                updateReportIssueAllowed()
                update(PaymentCommand.ALLOW_CONFIRM, true)
                val detailMethods = orderSession.getDetails().paymentMethods
                val paymentMethods: Set<Any?>
                if (detailMethods != null) {
                    val pricing = orderSession.getOrder().pricing
                    // Offered methods are the intersection of pricing methods and order-detail
                    // methods; for example {CASH, CREDIT_CARD, TERMINAL} and {CREDIT_CARD,
                    // TERMINAL} give {CREDIT_CARD, TERMINAL}.
                    val available = HashSet<Any?>(pricing.paymentMethods)
                    available.retainAll(detailMethods)
                    paymentMethods = available
                } else {
                    logger.error(IllegalArgumentException("Order details don't have payment methods."))
                    // Without detail methods the set is empty, which falls through to
                    // MANUAL_PAYMENT below.
                    paymentMethods = Collections.emptySet()
                }
                update(
                    PaymentCommand.SET_PAYMENT_TYPE_INFO,
                    when {
                        // Checks run in priority order, so the intersection {CREDIT_CARD,
                        // TERMINAL} from the example above yields CARD_PAYMENT, not
                        // TERMINAL_PAYMENT.
                        paymentMethods.contains(PaymentMethod.THIRD_PARTY) ||
                                paymentMethods.contains(PaymentMethod.CORPORATE_ACCOUNT) -> PaymentTypeInfo.COMPANY_PAYMENT

                        paymentMethods.contains(PaymentMethod.CREDIT_CARD) -> PaymentTypeInfo.CARD_PAYMENT

                        paymentMethods.contains(PaymentMethod.TERMINAL) -> PaymentTypeInfo.TERMINAL_PAYMENT

                        paymentMethods.contains(PaymentMethod.WALLET) -> PaymentTypeInfo.WALLET_PAYMENT

                        else -> PaymentTypeInfo.MANUAL_PAYMENT
                    }
                )
                update(
                    PaymentCommand.SET_TITLE,
                    if (manualTotalAllowed) PaymentTitle.SET_TOTAL else PaymentTitle.CHANGE_COST
                )
                update(PaymentCommand.SHOW_TOTAL_AND_DETAILS, isTotalShown(false) || manualTotalAllowed)
            }
        }
    }

    /**
     * Starts or resumes payment of the remaining amount; outside PAYMENT status a click is only
     * logged.
     */
    fun payWith(method: PaymentMethod) {
        val session = orderSession
        if (session.getStatus() == OrderStatus.PAYMENT) {
            // Charges only what is left, for example a total of 1500 with 500 already paid sends
            // 1000.
            val amount = Amounts.subtract(orderTotals!!.total, session.getPaidAmount())
            val repository = orderRepository()
            val orderId = session.getOrder().id
            val cache = repository.payRequestCache
            val cachedOrderId = cache.orderId as Money?
            var request: Completable? = if (cachedOrderId == orderId) cache.request as Completable? else null
            if (request == null) {
                val payRequest = PayRequest()
                payRequest.orderId = orderId
                payRequest.method = method
                payRequest.amount = amount
                val payment = repository.execute(payRequest)
                (cache.subscription as Disposable?)?.dispose()
                cache.orderId = orderId
                // The doFinally action is built with the cache, so it runs when the payment ends,
                // before the result is shared.
                val withCacheReset = RxJavaPlugins.onAssembly(CompletableDoFinally(payment, RequestCacheActions(cache, 20)))
                // CompletableCache runs the upstream once and replays its terminal event to every
                // subscriber, so the screen and the cache share one execution.
                val cached = RxJavaPlugins.onAssembly(CompletableCache(withCacheReset))
                cache.request = cached
                // The cache holds its own subscription, which is not in this screen's disposables,
                // so disposing the screen does not stop the payment.
                cache.subscription = cached.subscribe()
                request = cache.request as Completable
            }
            showProgress(true)
            disposables.addAll(*arrayOf<Disposable>(RxJavaPlugins.onAssembly(CompletableDoFinally(request, PaymentConfirmActions(this, 1))).subscribe()))
        } else {
            logger.info("Paid with $method clicked before price confirmation. Order status = ${session.getStatus()}")
        }
    }

    fun showProgress(active: Boolean) {
        update(PaymentCommand.SHOW_PROGRESS, active)
    }

    /**
     * Decides whether the total may be shown; pricing visibilities other than AT_MANUAL_PAYMENT
     * always return true.
     */
    fun isTotalShown(isReceipt: Boolean): Boolean {
        val session = orderSession
        if (session.getOrder().pricing.totalVisibility == TotalVisibility.AT_MANUAL_PAYMENT) {
            // For a receipt, cash or terminal among the pricing methods is enough to show the
            // total.
            if (isReceipt) {
                val pricing = session.getOrder().pricing
                val methods = pricing?.paymentMethods
                if (CommonUtils.contains(methods, PaymentMethod.CASH) || CommonUtils.contains(methods, PaymentMethod.TERMINAL)) {
                    return true
                }
            }
            val pricing = session.getOrder().pricing
            // With card payment, the total is shown only when at least one payment record is
            // REJECTED; no records, or none rejected, keeps it hidden.
            if (CommonUtils.contains(pricing?.paymentMethods, PaymentMethod.CREDIT_CARD)) {
                val records = CommonUtils.nullToEmpty(session.getOrder().paymentDetails.records)
                if (!records.isEmpty()) {
                    for (record in records) {
                        if ((record as PaymentRecord).state == PaymentState.REJECTED) {
                            return true
                        }
                    }
                    return false
                }
            }
            return false
        }
        return true
    }

    /**
     * Opens the cost editor for the given cost type, current amount and currency; only results
     * passing the filter reach the callback.
     */
    fun showCostEditor(type: CostType, cost: Amount?) {
        val launcher = screenContext
        val factory = CostDialogFactory(launcher, type, cost, currency, 5)
        val parser = DialogResultParser(launcher, 6)
        val result = launcher.navigator.showForResult(this, factory, parser)
        disposables.addAll(
            *arrayOf<Disposable>(
                RxJavaPlugins.onAssembly(MaybeFilter(result, ResultFilters(19)))
                    .subscribe(PaymentConfirmCallbacks(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            )
        )
    }

    /**
     * Reports the rejected cost value and asks the view to show the wrong-total dialog.
     */
    fun onWrongCost(cost: Long) {
        logger.report(Exception("Wrong cost with extra value: $cost"))
        trigger(PaymentCommand.SHOW_WRONG_TOTAL_DIALOG)
    }

    fun updateCostForDisplay() {
        val session = orderSession
        val pricing = session.getOrder().pricing
        val status = session.getStatus()
        // The total can be edited only in review, with manual totals allowed and no fixed cost
        // set.
        val canChangeTotal = status == OrderStatus.REVIEW_SUMMARY && manualTotalAllowed && pricing.fixedCost == null
        val total = getTotalCost()
        // a zero total that may still be changed is shown as empty
        val displayed = if (canChangeTotal && total != null && total.value == 0L) null else total
        update(PaymentCommand.SHOW_CLIENT_SHOULD_PAY, status == OrderStatus.PAYMENT)
        update(PaymentCommand.SET_COST_FOR_DISPLAY, displayed)
        update(PaymentCommand.ALLOW_CHANGE_TOTAL_COST, canChangeTotal)
    }

    fun updateCurrency() {
        // Currency is cleared when neither confirmation nor manual totals apply; otherwise it
        // comes from the base cost, or from driver settings when no base cost exists.
        if (orderSession.getOrder().pricing.costConfirmationMode == CostConfirmationMode.DISABLED && !manualTotalAllowed) {
            currency = null
        } else {
            val baseCost = orderTotals!!.baseCost
            currency = if (baseCost != null) baseCost.currency else (orderRepository().settings as DriverSettings).currency
        }
    }

    /**
     * During review the discount is computed from base plus extra cost; in other statuses the
     * discount stored in the order totals is used, and null when there are none.
     */
    fun updateDiscount() {
        val session = orderSession
        var discount: Amount? = null
        if (session.getStatus() == OrderStatus.REVIEW_SUMMARY) {
            val totals = orderTotals
            if (totals != null) {
                discount = CostCalculator.discount(Amounts.sum(totals.baseCost, totals.extraCost), (session.state as OrderState).discount)
            }
        } else if (session.getOrder().totals != null) {
            discount = session.getOrder().totals!!.discount
        }
        update(PaymentCommand.SET_DISCOUNT, discount)
    }

    /**
     * Extra cost can be set only in review with manual cost enabled, and only when confirmation is
     * not DISABLED or a fixed cost exists; manual cost with DISABLED and no fixed cost edits the
     * total instead.
     */
    fun updateExtraCostAllowed() {
        val session = orderSession
        var allowed = false
        if (session.getStatus() == OrderStatus.REVIEW_SUMMARY) {
            val pricing = session.getOrder().pricing
            if ((pricing.costConfirmationMode != CostConfirmationMode.DISABLED || pricing.fixedCost != null) && pricing.manualCostEnabled) {
                allowed = true
            }
        }
        update(PaymentCommand.ALLOW_SET_EXTRA_COST, allowed)
    }

    fun updateExtraCost() {
        val totals = orderTotals
        // State 1 is sent when totals are missing, 2 when there is no extra cost, and 3 with the
        // extra cost amount.
        val extraCostState = if (totals == null) {
            ExtraCostState(1, null)
        } else {
            val extraCost = totals.extraCost
            if (extraCost == null) ExtraCostState(2, null) else ExtraCostState(3, extraCost)
        }
        update(PaymentCommand.SET_EXTRA_COST, extraCostState)
    }

    fun updateOrderDetails() {
        val session = orderSession
        if (session != null && session.getOrder().pricing != null) {
            val pricing = session.getOrder().pricing
            // The PAID state always shows extended details, whatever the toggle holds.
            val showExtendedDetails = extendedDetailsShown || screenState == ScreenState.PAID
            val summary = TariffSummary(pricing.serviceName, pricing.serviceClass, pricing.vehicleInfo)
            // On a paid screen the estimate takes the final cost's currency and is null when no
            // final cost exists; otherwise it uses the screen's current currency.
            val estimatedCost: Amount? = if (screenState == ScreenState.PAID) {
                val finalCost = session.getFinalCost()
                if (finalCost != null) Amount(pricing.estimatedCost, finalCost.currency) else null
            } else {
                Amount(pricing.estimatedCost, currency)
            }
            val totals = orderTotals
            val distance = totals?.distance
            val duration = totals?.duration
            val waitingAmount = totals?.waitingCost
            // Waiting cost appears only when it is above zero; a missing details object gives a
            // waiting time of 0.0.
            val waitingCost = if (totals != null && waitingAmount != null && waitingAmount.value > 0L) {
                val details = session.getDetails()
                WaitingCost(orderTotals!!.waitingCost, if (details != null) details.waitingTime else 0.0)
            } else {
                null
            }
            val taximeter = CostCalculator.hasTaximeter(pricing)
            val paidAmounts = ArrayList<PaidAmount>()
            // Only records in PAID state are listed, as method and amount pairs.
            for (record in session.getPaymentRecords() as ArrayList<PaymentRecord>) {
                if (record.state == PaymentState.PAID) {
                    paidAmounts.add(PaidAmount(record.method, record.amount))
                }
            }
            // The final total is included only once at least one payment has been recorded.
            val finalTotal = if (!paidAmounts.isEmpty()) getFinalTotal() else null
            val currentTotals = orderTotals
            val tollCost = currentTotals?.tollCost
            val surcharge = currentTotals?.surcharge
            update(
                PaymentCommand.SET_ORDER_DETAILS,
                OrderDetailsModel(
                    showExtendedDetails,
                    summary,
                    estimatedCost,
                    distance,
                    duration,
                    waitingCost,
                    session.getOrder().extraServices,
                    orderTotals?.extraCost,
                    taximeter,
                    finalTotal,
                    tollCost,
                    session.getAdditionalServices(),
                    paidAmounts,
                    surcharge
                )
            )
        }
    }

    /**
     * Sends the last payment record and status, except for FINISHED_PAID and for PAYMENT status
     * when the paid amount already matches the final total.
     */
    fun updatePaymentStatus() {
        val session = orderSession
        val status = session.getStatus()
        if (status != OrderStatus.FINISHED_PAID) {
            val finalTotal = getFinalTotal()
            val paidAmount = session.getPaidAmount()
            if ((finalTotal != null || paidAmount != null) && status == OrderStatus.PAYMENT) {
                // A match needs the same currency object and value, or both amounts being the same
                // reference, including both null.
                if (finalTotal === paidAmount ||
                    finalTotal != null && paidAmount != null &&
                    finalTotal.currency === paidAmount.currency && finalTotal.value == paidAmount.value
                ) {
                    return
                }
            }
            val records = session.getOrder().paymentDetails.records
            var count = if (records == null) 0 else records.size
            var lastRecord: PaymentRecord? = null
            if (count > 0) {
                val paymentDetails = session.getOrder().paymentDetails
                // count becomes the index of the last record; with 3 records, records[2] is the
                // one sent.
                count--
                val currentRecords = paymentDetails.records
                if (currentRecords != null) {
                    lastRecord = currentRecords[count] as PaymentRecord
                }
            }
            update(PaymentCommand.SET_PAYMENT_STATUS, PaymentStatusModel(lastRecord, session.getStatus()))
        }
    }

    /**
     * Advances screenState from the order status and then renders; PAID and RECEIPT are never left
     * once reached.
     */
    fun updateScreenState() {
        val session = orderSession
        when (screenState) {
            ScreenState.INITIAL -> {
                // Review leads to confirmation only if the driver may set the total or the pricing
                // asks for cost confirmation; otherwise INITIAL stays until PAYMENT.
                if (session.getStatus() == OrderStatus.REVIEW_SUMMARY &&
                    (manualTotalAllowed || session.getOrder().pricing.costConfirmationMode != CostConfirmationMode.DISABLED)
                ) {
                    screenState = ScreenState.CONFIRM_TOTAL
                } else if (session.getStatus() == OrderStatus.PAYMENT) {
                    screenState = ScreenState.RECEIPT
                }
                renderState()
            }

            ScreenState.PAID, ScreenState.RECEIPT -> renderState()

            ScreenState.CONFIRM_TOTAL -> {
                if (session.getStatus() == OrderStatus.PAYMENT) {
                    screenState = ScreenState.RECEIPT
                }
                renderState()
            }
        }
    }

    /**
     * Redraws every part of the screen from the current totals and status, ending with the
     * state-specific commands.
     */
    fun refresh() {
        updateCostForDisplay()
        updateDiscount()
        updateExtraCost()
        updateExtraCostAllowed()
        updatePaymentStatus()
        updateOrderDetails()
        renderState()
    }

    /**
     * Builds the view with its texts; the cash, terminal, report and wallet buttons start hidden.
     */
    override fun createView(host: ViewHost): ScreenView {
        val screen = PaymentScreen(host, 0)
        val texts = screen.strings()
        val widgets = screen.widgets as PaymentWidgets
        widgets.title.setValue(screen.localization.common().paymentTitle())
        widgets.subtitle.setValue(texts.subtitle())
        widgets.confirmButton.setValue(texts.confirm())
        widgets.cashButton.setValue(texts.paidInCash())
        widgets.cashButton.setVisible(false)
        widgets.terminalButton.setValue(texts.paidByTerminal())
        widgets.terminalButton.setVisible(false)
        widgets.backButton.setValue(screen.icons.get("ARROW_LEFT"))
        widgets.reportButton.setVisible(false)
        widgets.walletButton.setVisible(false)
        widgets.detailsToggle.setListener(ClickListeners(4))
        // The dialog subscription joins the screen's disposables, so it is released along with the
        // other subscriptions.
        disposables.add(screen.showDialogs(screenContext.navigator, this))
        return screen
    }
}
