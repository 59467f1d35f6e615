/*
 * Runs the driver's on-the-way screen for one order (and an optional linked order): it builds the
 * map, stop list, route tracking and cancellation helpers, and picks a status handler for STARTED,
 * ARRIVED or TRANSFERRING. The init block wires Rx subscriptions (view actions, trip events,
 * unread chat counts, driver settings, the passenger's route, location and status updates) into
 * ControllerConsumer callbacks and registers them in disposables. onAction turns view events into
 * calls, dialogs, navigator launches and status changes. changeStatus and changeLinkedStatus share
 * a gate, so only one status request runs at a time. updateOrder and updateDetails push the
 * current state to the view as ViewCommand values.
 */
package app.orders2

import actions.RouterContext
import com.lanviren.taxi.driver.R
import core.BaseEvent as ViewAction
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import core.AppContext as ControllerContext
import base.LoggingConsumer
import base.Router
import base.RouterCallback
import callbacks.LinkedStatusConsumer
import cancel.CancellationFlow
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import app.ui.command.OrderCommand as ViewCommand
import common.BoundsBuilder
import app.connection.RouteCalculator
import app.common.TextChecks
import util.Tuple
import completion.AutoCompleteRequest
import config.ConfigRepository
import di.ControllerComponent
import dialogactions.IntegrationDialogAction
import dialogresults.IntegrationDialogResult
import dialogs.ChatDialog
import dialogs.DialogDismissal
import dialogs.DialogManager
import dialogs.SosDialog
import app.model.Location as Coordinates
import factories.ResultMappers
import filters.OrderFunctions
import functions.LocationMappers
import integration.IntegrationLink
import intents.IntentLauncher
import java.util.LinkedList
import java.util.Objects
import lambdas.StatusChangeConsumer
import location.LocationProvider
import app.logging.Logger
import map.MapController
import mappers.ConfigFunctions
import messages.MessageStore
import messaging.MessagingModule
import modules.DialogsModule
import navigationapi.NavigationProvider
import navigationapps.NavigationLauncher
import navigationdi.NavigationModule
import ontheway.OnTheWayRouter
import ontheway.OnTheWayScreen
import ontheway.OnTheWayView
import domain.OrderStatus
import order.PassengerInfo
import model.CancelReason as StatusAction
import ordering.RangeComparators
import orders.Order
import phone.PhoneDialer
import predicates.LocationPredicates
import presenters.PointsPresenter
import presenters.RouteInfoPresenter
import route.RouteRepository
import rxutils.SubscriptionUtils
import services.ChatFilters
import services.ChatRepository
import services.ServiceHolder
import settings.TrackingSettings
import status.StatusHandler
import statuses.StatusMapper
import app.orders.ValueMapper as SubjectFactories
import app.ui.callbacks.RoutedConsumer as TrackingOptions
import tracking.CancellationConsumer
import analytics.SosCallWay as DispatchMode
import analytics.Analytics as EventTracker
import trip.StatusChange
import trip.TripConsumers
import trip.TripManager
import tripapi.LocationRequests
import tripapi.StatusChangeRequest
import events.WorkingRadiusEvent as OnTheWayAction
import events.TripAction as OnTheWayActionType
import views.ControllerView
import views.ScreenView
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.jdk8.ObservableMapOptional
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.mixed.MaybeFlatMapObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.subjects.BehaviorSubject
import subjects.Subject

class DriverOnTheWayController(
    context: ControllerContext,
    @JvmField val order: Order,
    @JvmField val navigationServices: ServiceHolder
) : BaseOrderController(context) {
    /**
     * Set by inject, together with the other lateinit services below; init reads chatRepository,
     * messagingServices, routeRepository and configRepository, so injection must happen before
     * those lines run or they throw UninitializedPropertyAccessException.
     */
    lateinit var chatRepository: ChatRepository
    lateinit var messagingServices: ServiceHolder
    lateinit var routeRepository: RouteRepository
    lateinit var configRepository: ConfigRepository
    lateinit var phoneDialer: PhoneDialer
    lateinit var dialogs: DialogManager
    /**
     * Used by the linked-order cancellation actions (5 and 28); action 5 dereferences it with !!,
     * action 28 skips when it is null.
     */
    @JvmField var linkedCancellation: CancellationFlow? = null
    /**
     * Unread flags for the main and the linked order; updateUnreadIndicators shows the combined
     * indicator as their OR.
     */
    @JvmField var hasUnreadMessages: Boolean = false
    @JvmField var hasLinkedUnreadMessages: Boolean = false
    @JvmField var hasOrderComment: Boolean = false
    @JvmField var pendingState: PendingState? = null
    /**
     * Passed into every StatusChangeRequest built by changeStatus and changeLinkedStatus; it may
     * still be null when a request is built.
     */
    @JvmField var currentLocation: Coordinates? = null
    @JvmField var inProgress: Boolean = false
    /**
     * Set by action 22 just before the passenger is dialled.
     */
    @JvmField var calledPassenger: Boolean = false
    @JvmField var arrivalNoticeShown: Boolean = false
    @JvmField var delayNoticeShown: Boolean = false
    @JvmField var swipeEnabled: Boolean = false
    @JvmField var countdownStart: Long? = null
    /**
     * When present and non-negative, and the swipe is disabled, updateSwipeValue shows this
     * countdown in place of the status handler's swipe text.
     */
    @JvmField var countdownMillis: Long? = null
    @JvmField var linkedOrder: Order? = null
    @JvmField var linkedRequestedStatus: OrderStatus? = null
    /**
     * Target status of the request in flight, recorded by changeStatus before the request is
     * subscribed; linkedRequestedStatus is the linked-order counterpart.
     */
    @JvmField var requestedStatus: OrderStatus? = null
    /**
     * Kept by actions 25 and 26 so that actions 16 and 17 can resend the same change with
     * confirmed set to true.
     */
    @JvmField var pendingStatusChange: StatusChange? = null
    @JvmField var pendingLinkedStatusChange: StatusChange? = null
    /**
     * Tracked separately from disposables and disposed one by one in onDestroy.
     */
    @JvmField var timerObserver: LambdaObserver<*>? = null
    /**
     * While either of these two is alive, changeStatus and changeLinkedStatus ignore new requests.
     */
    @JvmField var linkedStatusChangeObserver: Disposable? = null
    @JvmField var statusChangeObserver: Disposable? = null
    /**
     * Non-null and not disposed while an auto-complete request runs; startAutoComplete uses it to
     * refuse a second start.
     */
    @JvmField var autoCompleteObserver: CallbackCompletableObserver? = null
    /**
     * A BehaviorSubject, so a subscriber attached later still receives the most recent item as
     * well as every later one.
     */
    @JvmField val actions: BehaviorSubject<Any> = BehaviorSubject.create()
    /**
     * Action 11 uses this list: one number is dialled at once, two or more open a dialog with the
     * first two, and an empty list does nothing.
     */
    @JvmField val sosPhones: ArrayList<String> = ArrayList()
    @JvmField var expanded: Boolean = false
    /**
     * Receives the result of changeStatus's request; the linked handler below receives
     * changeLinkedStatus's result.
     */
    @JvmField val statusChangeHandler = StatusChangeConsumer(this, 4)
    @JvmField val linkedStatusChangeHandler = LinkedStatusConsumer(this, 24)
    @JvmField val cancellation: CancellationFlow
    @JvmField val tripManager: TripManager
    @JvmField val locationProvider: LocationProvider
    @JvmField val routeCalculator: RouteCalculator
    @JvmField val mapController: MapController
    @JvmField val routeInfoPresenter: RouteInfoPresenter
    @JvmField val destination: Coordinates?
    @JvmField val pointsPresenter: PointsPresenter
    @JvmField val routeTracker: RouteTracker
    /**
     * Captured once in init from order.status() and not updated elsewhere in this class;
     * updateDetails compares it with TRANSFERRING.
     */
    lateinit var orderStatus: OrderStatus
    @JvmField var statusPointIndex: Int = 0
    /**
     * Chosen in init from the order's status; stays null for any other status, and several methods
     * dereference it with !!.
     */
    @JvmField var statusHandler: StatusHandler? = null
    /** The status the map was last drawn for (the order object is updated in place). */
    @JvmField var mapStatus: OrderStatus? = order.status()
    /** The stop list's rows (ItemAdapter): the points presenter, null until it is built. */
    val routeRangeController: PointsPresenter?
        get() = pointsPresenter
    /** The order states' flags: set once the driver is asked about starting far from the pickup / once near it. */
    @JvmField var pendingRouteUpdate: Boolean = false
    @JvmField var linkedOrderShown: Boolean = false
    /** The pickup: its location if set, otherwise the passenger's (as on the map). */
    @JvmField val customerLocation: Coordinates? =
        order.passenger.pickup?.location as Coordinates? ?: (order.passenger.info as PassengerInfo).location
    /** The UI thread the order states post their refresh and timer ticks on, and the clock they read. */
    @JvmField val scheduler = threading.UiHandler()
    @JvmField val appConfig = app.time.TimeSource()
    /** The waiting timer of the STARTED state (set by StartedState). */
    @JvmField var pendingCommand: PendingCommand? = null

    /**
     * Forwards a boolean view flag through sendValue.
     */
    fun setFlag(command: ViewCommand, value: Boolean) = sendValue(command, value)
    /**
     * Builds a StatusChange from the event's status and reason and sends it through the gated
     * changeStatus.
     */
    fun changeOrderStatus(event: session.OrderEvent) = changeStatus(StatusChange(event.status, event.reason))
    fun getLinkedOrder(): Order? = linkedOrder
    /** At an intermediate stop the swipe completes it (the auto-complete request). */
    fun loadLinkedOrderStatus() = startAutoComplete()
    /** The taximeter panel of the page; set when the page's meter view is built. */
    lateinit var timerController: TaximeterControl
    /** The page's view came up: the map reports to it again and the taximeter starts. */
    fun refreshMap(state: app.onboarding.OnboardingState) {
        // Hands the onboarding state to the map controller as its callback, then starts the
        // taximeter; timerController must have been set by then.
        mapController.setCallback(state)
        timerController.start()
    }

    companion object {
        /**
         * Lives in the companion object, so every controller instance shares it and each
         * constructor overwrites it.
         */
        @JvmField var routeRefreshInterval: Long = 0L
        /** How long after TRANSFERRING a linked order may still be accepted (ms). */
        const val etaTimeoutMillis: Long = 60_000L
    }

    init {
        // More than two stops means a 60 s refresh, otherwise 120 s; for example three stops give
        // 60000, two stops or no route info give 120000.
        val routeInfo = order.routeInfo()
        val stops: Collection<*>? = if (routeInfo != null) routeInfo.stops else null
        routeRefreshInterval = if ((if (stops != null) stops.size else 0) > 2) 60000L else 120000L
        resultMapper = ResultMappers(29)
        val actions = this.actions
        // The main order's cancellation flow; it gets the two ViewCommands it sends when it needs
        // a reason and a confirmation from the driver.
        cancellation = CancellationFlow(
            this, order, ControllerCallback(this, 4, 0.toByte()),
            ViewCommand.REQUEST_CANCELLATION_REASON, ViewCommand.REQUEST_CONFIRM_CANCELLATION
        )
        screenMode = 3
        tripManager = obtainTripManager()
        locationProvider = environment.locationProvider()
        routeCalculator = tripManager.routeCalculator
        // The map controller gets the order, the location provider and the trip manager's map
        // style and settings; its callbacks lead back into this controller through
        // ControllerFunction and ControllerConsumer.
        mapController = MapController(
            order, locationProvider, tripManager.mapStyle, tripManager.mapSettings,
            environment.mapsFactory(), ControllerFunction(this, 1), ControllerConsumer(this, 10)
        )
        mapController.clickListener = ControllerConsumer(this, 11)
        val passenger = order.passenger
        val pickup = passenger.pickup
        // The pickup point's location wins; without one the passenger info's location is used, the
        // same rule customerLocation follows.
        mapController.setPickupLocation(
            if (pickup != null) pickup.location as Coordinates else (passenger.info as PassengerInfo).location
        )
        routeInfoPresenter = RouteInfoPresenter(this, locationProvider, routeCalculator, 1)
        val destinationPoint = order.destination()
        // Null when the order has no destination point.
        destination = if (destinationPoint == null) null else destinationPoint.coordinates
        // Reads configRepository, so injection must already have set it.
        pointsPresenter = PointsPresenter(this, order, configRepository)
        val trip = tripManager
        // Casts the router and its screen, so this depends on createRouter returning an
        // OnTheWayRouter whose screen is an OnTheWayScreen.
        routeTracker = RouteTracker(
            ((router as OnTheWayRouter).screen as OnTheWayScreen).trackingView,
            tripManager, this, locationProvider, order
        )
        // Status and point index are read once here; TransferringState also receives the point
        // index.
        val status = order.status()
        val statusIndex = order.statusPointIndex()
        orderStatus = status
        statusPointIndex = statusIndex
        // status handlers exist only for the on-the-way statuses
        when (status) {
            OrderStatus.STARTED -> statusHandler = StartedState(this)
            OrderStatus.ARRIVED -> statusHandler = ArrivedState(this)
            OrderStatus.TRANSFERRING -> statusHandler = TransferringState(this, statusIndex)
            else -> {
                // An unexpected status is only logged, not thrown, so construction continues with
                // statusHandler left null.
                val error = IllegalStateException(
                    "DriverOnTheWayController: unexpected order status = " + status.toString()
                )
                logger.error(error)
            }
        }
        val typeFilter = ControllerConsumer(this, 15)
        val actionStream = RxJavaPlugins.onAssembly(ObservableFilter(actions, typeFilter)).hide().doOnNext(ControllerConsumer(this, 16))
        // firstElement means each confirm stream reacts only to the first matching item and then
        // completes; the linked stream below works the same way with its own filter.
        val confirmSource = RxJavaPlugins.onAssembly(ObservableFilter(actions, OrderFunctions<Any>(25))).firstElement()
        val confirmHandler = ControllerConsumer(this, 17)
        val confirmStream = RxJavaPlugins.onAssembly(MaybeFlatMapObservable(confirmSource, confirmHandler))
        val linkedConfirmSource = RxJavaPlugins.onAssembly(ObservableFilter(actions, OrderFunctions<Any>(26))).firstElement()
        val linkedConfirmHandler = ControllerConsumer(this, 18)
        val linkedConfirmStream = RxJavaPlugins.onAssembly(MaybeFlatMapObservable(linkedConfirmSource, linkedConfirmHandler))
        val actionHandler = ControllerConsumer(this, 19)
        val missingErrorHandler = Functions.ERROR_CONSUMER
        // Errors in these three action streams go to RxJava's global error consumer rather than to
        // a handler of this class.
        val actionObserver = LambdaObserver(actionHandler, missingErrorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        actionStream.subscribe(actionObserver)
        val confirmObserver = LambdaObserver(ControllerConsumer(this, 0), missingErrorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        confirmStream.subscribe(confirmObserver)
        val linkedConfirmObserver = LambdaObserver(ControllerConsumer(this, 1), missingErrorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        linkedConfirmStream.subscribe(linkedConfirmObserver)
        // Registering the observers in disposables lets the base controller end all of them
        // together.
        disposables.addAll(*arrayOf<Disposable>(actionObserver, confirmObserver, linkedConfirmObserver))
        // Shows the current status, swipe text and order state right away, before any stream has
        // emitted.
        sendValue(ViewCommand.SHOW_ORDER_STATUS, order.status())
        updateSwipeValue()
        updateOrder()
        val tripEvents = trip.events()
        val errorHandler = Functions.ON_ERROR_MISSING
        // From here on the observers use ON_ERROR_MISSING as their error callback, so an error
        // reaching them is not handled locally.
        val tripEventsObserver = LambdaObserver(ControllerConsumer(this, 12), errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        tripEvents.subscribe(tripEventsObserver)
        val services = messagingServices
        val orderKey = order.info().key
        // computeIfAbsent creates the order's subject on first use, so everything that asks for
        // the same order key shares one subject.
        val unreadStream = ((services.service as MessagingModule).storeProvider.get() as MessageStore)
            .orderSubjects.computeIfAbsent(orderKey, SubjectFactories(15)) as Subject<*>
        val unreadObserver = LambdaObserver(ControllerConsumer(this, 13), errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        unreadStream.subscribe(unreadObserver)
        // Single.just reads the unread-message preference immediately, so this stream carries a
        // one-time snapshot taken during construction.
        val unreadCount = Single.just(chatRepository.storage.preferences.unreadMessages.value())
        val filteredCount = RxJavaPlugins.onAssembly(SingleFlatMapMaybe(unreadCount, ChatFilters(1)))
        val mappedCount = RxJavaPlugins.onAssembly(MaybeMap(filteredCount, ChatFilters(2)))
        val countStream = RxJavaPlugins.onAssembly(MaybeFlatMapObservable(mappedCount, OrderFunctions(24)))
        val countObserver = LambdaObserver(ControllerConsumer(this, 14), errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        countStream.subscribe(countObserver)
        val unreadChanges = chatRepository.unreadChanges()
        // Live unread changes go to the same consumer as the snapshot above, so both are handled
        // in the same way.
        val unreadChangesObserver = LambdaObserver(ControllerConsumer(this, 14), errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        unreadChanges.subscribe(unreadChangesObserver)
        val messageEvents = chatRepository.messageEvents()
        val messageEventsObserver = LambdaObserver(ControllerConsumer(this, 5), errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        messageEvents.subscribe(messageEventsObserver)
        // Driver-settings changes are filtered and mapped twice before they reach the controller.
        val configChanges = configRepository.settings.driverSettings.changes.filter(OrderFunctions<Any>(10))
        val mappedConfig = RxJavaPlugins.onAssembly(ObservableMap(configChanges, OrderFunctions(11)))
        val configStream = RxJavaPlugins.onAssembly(ObservableMap(mappedConfig, ConfigFunctions(8)))
        val configObserver = LambdaObserver(ControllerConsumer(this, 6), errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        configStream.subscribe(configObserver)
        val routes = routeRepository
        val passengerData = passenger.info
        val profile = if (passengerData == null) null else (passengerData as PassengerInfo).profile
        // The route key is null when the passenger info or its profile is missing; whatever the
        // repository returns for it passes through the filter and the optional map before the map
        // controller draws it.
        val routeStream = routes.route(if (profile == null) null else profile.routeKey)
        val filteredRoute = RxJavaPlugins.onAssembly(ObservableFilter(routeStream, ControllerConsumer(this, 7)))
        val mappedRoute = RxJavaPlugins.onAssembly(ObservableMapOptional(filteredRoute, OrderFunctions(23)))
        val routeObserver = LambdaObserver(TripConsumers(mapController, 13), errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        mappedRoute.subscribe(routeObserver)
        // A BehaviorSubject, so the latest known location is delivered as soon as the subscription
        // is made.
        val locationUpdates = trip.locationState.updates as BehaviorSubject<*>
        val locationObserver = LambdaObserver(ControllerConsumer(this, 8), errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        locationUpdates.subscribe(locationObserver)
        val statusUpdatesHandler = ControllerConsumer(this, 9)
        val statusUpdates = trip.statusUpdates
        val statusUpdatesObserver = LambdaObserver(statusUpdatesHandler, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        statusUpdates.subscribe(statusUpdatesObserver)
        // These nine subscriptions end with the controller through disposables; the status-request
        // and auto-complete observers are disposed separately in onDestroy.
        disposables.addAll(
            *arrayOf<Disposable>(
                tripEventsObserver, unreadObserver, countObserver, unreadChangesObserver,
                messageEventsObserver, configObserver, routeObserver, locationObserver, statusUpdatesObserver
            )
        )
        // Results that come back through the router go to a RouterCallback bound to this
        // controller.
        router.setResultHandler(RouterCallback(this, 3))
    }

    /**
     * Dispatches on the ordinal of the action's type; ordinals that are not listed are ignored.
     */
    override fun onAction(action: ViewAction) {
        val type = (action as OnTheWayAction).type as OnTheWayActionType
        val services = navigationServices
        val mapController = this.mapController
        val cancellation = this.cancellation
        val disposables = this.disposables
        val order = this.order
        when (type.ordinal) {
            0 -> close()
            1 -> setExpanded(!expanded)
            2 -> {
                // Flips the map's traffic layer and tells the view the new state, so both stay in
                // step.
                val enabled = !mapController.traffic.enabled
                mapController.setTrafficEnabled(enabled)
                sendValue(ViewCommand.SHOW_TRAFFIC, enabled)
            }
            3 -> {
                val command = ViewCommand.REQUEST_NAVIGATION_PROVIDER
                val launcher = services.launcher as NavigationLauncher
                val providers = ArrayList<NavigationProvider>()
                // The first provider is always offered; each of the other two is added only when
                // getPackageInfo finds its package, and a missing package is skipped silently.
                providers.add(NavigationProvider.GOOGLE_MAPS)
                try {
                    launcher.context.packageManager.getPackageInfo("com.waze", 0)
                    providers.add(NavigationProvider.WAZE)
                } catch (e: PackageManager.NameNotFoundException) {
                }
                try {
                    launcher.context.packageManager.getPackageInfo("ru.yandex.yandexnavi", 0)
                    providers.add(NavigationProvider.YANDEX_NAVIGATOR)
                } catch (e: PackageManager.NameNotFoundException) {
                }
                sendValue(command, providers)
            }
            4 -> {
                val onReason = ControllerCallback(this, 1, 0.toByte())
                val onConfirm = ControllerCallback(this, 2, 0.toByte())
                (cancellation.controller as DriverOnTheWayController).viewOptional()
                    .ifPresent(CancellationConsumer(cancellation, onReason, onConfirm, 2))
            }
            5 -> {
                // Requires a linked cancellation flow; a null value throws here.
                val flow = linkedCancellation!!
                val onReason = ControllerCallback(this, 1, 0.toByte())
                val onConfirm = ControllerCallback(this, 3, 0.toByte())
                (flow.controller as DriverOnTheWayController).viewOptional()
                    .ifPresent(CancellationConsumer(flow, onReason, onConfirm, 2))
            }
            6 -> {
                var url: String? = null
                val manager = dialogs
                // A missing info or integration leaves the URL null, and the dialog is still shown
                // with a link holding null.
                val info = order.info()
                if (info != null) {
                    val integration = info.details.integration
                    if (integration != null) {
                        url = integration.url
                    }
                }
                val link = IntegrationLink(url)
                disposables.addAll(
                    manager.show(this, IntegrationDialogAction(16, manager, link), IntegrationDialogResult(manager, 4)).subscribe()
                )
            }
            7 -> {
                var url: String? = null
                val manager = dialogs
                // Same as action 6 but for the linked order, which must be present.
                val info = linkedOrder!!.info()
                if (info != null) {
                    val integration = info.details.integration
                    if (integration != null) {
                        url = integration.url
                    }
                }
                val link = IntegrationLink(url)
                disposables.addAll(
                    manager.show(this, IntegrationDialogAction(16, manager, link), IntegrationDialogResult(manager, 4)).subscribe()
                )
            }
            8 -> {
                // Disabling the swipe before handing it to the status handler stops a second
                // swipe; actions 14 and 15 turn it back on when their payload is false.
                setSwipeEnabled(false)
                statusHandler!!.onSwipe()
            }
            9 -> {
                EventTracker.track("Order_Call")
                statusHandler!!.onCall()
            }
            10 -> {
                EventTracker.track("Order_Call")
                sendCommand(ViewCommand.REQUEST_CONFIRM_LINKED_CALL)
            }
            11 -> {
                val phones = sosPhones
                if (phones.size == 1) {
                    phoneDialer.dial(phones[0])
                    val mode = DispatchMode.INSTANTLY
                    // The SOS call is tracked as made instantly only when there is a single
                    // number; with several numbers the dialog handles the choice.
                    EventTracker.trackWith("Trip_SOSCalled", TrackingOptions(mode, 8))
                } else if (phones.size > 1) {
                    val manager = dialogs
                    val firstPhone = phones[0]
                    val secondPhone = phones[1]
                    disposables.addAll(
                        manager.show(this, SosDialog(manager, firstPhone, secondPhone, 0), DialogDismissal(manager, 4)).subscribe()
                    )
                }
            }
            12 -> openChat(order)
            13 -> openChat(linkedOrder!!)
            // Payload true confirms completing the next stop through the auto-complete request;
            // false only re-enables the swipe disabled by action 8.
            14 -> if (action.payload as Boolean) {
                startAutoComplete()
            } else {
                setSwipeEnabled(true)
            }
            15 -> if (action.payload as Boolean) {
                // Payload true requests REVIEW_SUMMARY; false re-enables the swipe.
                changeStatus(StatusChange(OrderStatus.REVIEW_SUMMARY, null))
            } else {
                setSwipeEnabled(true)
            }
            16 -> {
                val change = pendingStatusChange!!
                // Resends the change stored by action 25, now marked confirmed; it throws if no
                // change was stored.
                change.confirmed = true
                changeStatus(change)
            }
            17 -> {
                val change = pendingLinkedStatusChange!!
                change.confirmed = true
                changeLinkedStatus(change)
            }
            18, 19 -> {
                // Dismisses the linked order and clears it from the controller and the map, then
                // redraws; a null linked order makes this a no-op.
                val linked = linkedOrder
                if (linked != null) {
                    linked.dismiss()
                    linkedOrder = null
                    mapController.setLinkedOrder(null)
                    updateOrder()
                }
            }
            // Dismisses the linked order but keeps the reference and the map state.
            20 -> linkedOrder!!.dismiss()
            21 -> changeStatus(StatusChange(OrderStatus.TRANSFERRING, null))
            22 -> {
                calledPassenger = true
                phoneDialer.dial(order.passenger.phone())
            }
            23 -> {
                val linked = linkedOrder
                if (linked != null) {
                    phoneDialer.dial(linked.passenger.phone())
                }
            }
            24 -> {
                // The next point is used only when its index is within 0 until pointCount();
                // otherwise, or when the point has no coordinates, nothing is launched.
                val index = order.nextPointIndex
                val point = if (index >= 0 && index < order.pointCount()) order.point(order.nextPointIndex) else null
                val coordinates = if (point != null) point.coordinates else null
                if (coordinates != null) {
                    val provider = action.payload as NavigationProvider
                    val launcher = services.launcher as NavigationLauncher
                    // The provider's ordinal picks the launch; each launch catches
                    // ActivityNotFoundException and opens the navigator's store page through a
                    // market URI instead.
                    when (provider.ordinal) {
                        0 -> {
                            val context = launcher.context
                            try {
                                val latitude = coordinates.latitude
                                val longitude = coordinates.longitude
                                // Builds a driving-mode navigation URI from the latitude and
                                // longitude, limited to the maps package.
                                val uri = Uri.parse("google.navigation:q=$latitude,$longitude&mode=d")
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                intent.setPackage("com.google.android.apps.maps")
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                context.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"))
                                )
                            }
                        }
                        1 -> {
                            val context = launcher.context
                            try {
                                val latitude = coordinates.latitude
                                val longitude = coordinates.longitude
                                // Builds a navigation deep link from the same latitude and
                                // longitude.
                                val link = "waze://?ll=$latitude,$longitude&navigate=yes"
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                context.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"))
                                )
                            }
                        }
                        // nothing to launch for this provider
                        2 -> Unit
                        3 -> {
                            val context = launcher.context
                            try {
                                // This navigator takes the destination as lat_to and lon_to extras
                                // converted to Double.
                                val intent = Intent("ru.yandex.yandexnavi.action.BUILD_ROUTE_ON_MAP")
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                intent.putExtra("lat_to", coordinates.latitude.toDouble())
                                intent.putExtra("lon_to", coordinates.longitude.toDouble())
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                context.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.yandex.yandexnavi"))
                                )
                            }
                        }
                        else -> {
                            // Any other provider is only logged as a warning through the
                            // navigation service holder's service, cast to Logger.
                            val message = "Received not implemented NavigationProvider; Provider = " + provider.toString()
                            (services.service as Logger).warn(message)
                        }
                    }
                }
            }
            25 -> {
                val statusAction = action.payload as StatusAction
                // A reason that maps to no status is ignored; otherwise the change is kept for
                // confirmation and sent at once.
                val status = StatusMapper.fromAction(statusAction)
                if (status != null) {
                    pendingStatusChange = StatusChange(status, statusAction)
                    changeStatus(StatusChange(status, statusAction))
                }
            }
            26 -> {
                val statusAction = action.payload as StatusAction
                val status = StatusMapper.fromAction(statusAction)
                if (status != null) {
                    // Linked-order counterpart of action 25, sent through changeLinkedStatus.
                    pendingLinkedStatusChange = StatusChange(status, statusAction)
                    changeLinkedStatus(StatusChange(status, statusAction))
                }
            }
            // Starts the cancellation flow from the order's status as it is now.
            27 -> cancellation.start(order.status())
            28 -> {
                val linked = linkedOrder
                if (linked != null) {
                    val flow = linkedCancellation
                    if (flow != null) {
                        // Runs only when both the linked order and its cancellation flow exist.
                        flow.start(linked.status())
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Tears down in order: status handler, map (marked destroyed, location subscription, map
     * holder, pending refresh), route tracker (countdown, update task, location tracking), the
     * four separately held observers, and then the base class.
     */
    override fun onDestroy() {
        statusHandler!!.release()
        val mapController = this.mapController
        mapController.destroyed = true
        SubscriptionUtils.dispose(mapController.locationDisposable)
        mapController.mapHolder.release()
        val refreshTask = mapController.refreshTask
        // The refresh task's callback is removed only when it is scheduled, and the flag is
        // cleared so the map controller does not think it is still pending.
        if (refreshTask.scheduled) {
            mapController.handler.removeCallbacks(refreshTask)
            refreshTask.scheduled = false
        }
        val tracker = routeTracker
        tracker.countdown.cancel()
        tracker.handler.removeCallbacks(tracker.updateTask)
        tracker.locationTracker.stop()
        SubscriptionUtils.dispose(statusChangeObserver)
        SubscriptionUtils.dispose(linkedStatusChangeObserver)
        SubscriptionUtils.dispose(timerObserver)
        SubscriptionUtils.dispose(autoCompleteObserver)
        super.onDestroy()
    }

    /**
     * Attaching the controller view or the screen view both go through bindView.
     */
    override fun onViewAttached(view: ControllerView) {
        bindView(view as OnTheWayView)
    }

    /**
     * Detaching clears the map's view and pauses tracking only if it is running; bindView starts
     * it again when tracking is enabled.
     */
    override fun onViewDetached(view: ControllerView) {
        mapController.attachView(null)
        val tracker = routeTracker
        if (tracker.running) {
            tracker.locationTracker.pause()
            tracker.countdown.cancel()
            tracker.running = false
        }
    }

    override fun onScreenAttached(view: ScreenView) {
        bindView(view as OnTheWayView)
    }

    override fun onScreenDetached(view: ScreenView) {
        mapController.attachView(null)
        val tracker = routeTracker
        if (tracker.running) {
            tracker.locationTracker.pause()
            tracker.countdown.cancel()
            tracker.running = false
        }
    }

    /**
     * Takes services from the component; the dialog manager is fetched twice, once for
     * dialogController and once for dialogs.
     */
    override fun inject(component: ControllerComponent) {
        val dialogsModule = component.dialogsModule as DialogsModule
        val manager = dialogsModule.dialogManager()
        F.n_2.c(manager)
        dialogController = manager
        chatRepository = component.chatRepository()
        messagingServices = (component.navigationModule as NavigationModule).services()
        routeRepository = component.routeRepositoryProvider.get() as RouteRepository
        configRepository = component.configRepositoryProvider.get() as ConfigRepository
        // The phone dialer comes from the parent component rather than from this one.
        val dialer = (component.parent as ControllerComponent).phoneDialer()
        F.n_2.c(dialer)
        phoneDialer = dialer
        val dialogManager = dialogsModule.dialogManager()
        F.n_2.c(dialogManager)
        dialogs = dialogManager
    }

    /**
     * Keeps the local flag and the view's swipe in step; updateSwipeValue reads the flag to decide
     * between countdown and status text.
     */
    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
        sendValue(ViewCommand.ENABLE_SWIPE_ACTION, enabled)
    }

    fun openChat(chatOrder: Order) {
        val info = chatOrder.info()
        // Opens the in-app chat dialog when the order's info allows chat; otherwise it opens an
        // SMS intent to the passenger's phone, but only when a view is attached.
        if (info != null && info.chatAvailable) {
            EventTracker.track("Chat_IconTap")
            val manager = dialogs
            disposables.addAll(
                *arrayOf<Disposable>(manager.show(this, ChatDialog(manager, chatOrder, 2), DialogDismissal(manager, 2)).subscribe())
            )
        } else {
            val view = view() as OnTheWayView?
            if (view != null) {
                val phone = chatOrder.passenger.phone()
                val activity = view as DriverOnTheWayActivity
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.fromParts("sms", phone, null)
                // The launch goes through IntentLauncher.startSafely with an error string for when
                // no SMS app is found.
                IntentLauncher.startSafely(activity, intent, R.string.error_no_sms_app)
            }
        }
    }

    fun bindView(view: OnTheWayView) {
        // Clears loading, attaches the map, resends the traffic state, starts route tracking when
        // the setting is on, and redraws the order.
        loadingState.setLoading(false)
        val mapController = this.mapController
        mapController.attachView(view)
        sendValue(ViewCommand.SHOW_TRAFFIC, mapController.traffic.enabled)
        val tracker = routeTracker
        if ((tracker.config.current as TrackingSettings).trackingEnabled.value as Boolean) {
            tracker.start()
        }
        updateOrder()
    }

    /**
     * Does nothing while an earlier request is still alive, so repeated swipes start at most one
     * auto-complete at a time.
     */
    fun startAutoComplete() {
        val observer = autoCompleteObserver
        if (observer == null || observer.isDisposed) {
            // Progress on and swipe off before the request; the doFinally action runs once it
            // finishes or fails.
            setProgress(true)
            setSwipeEnabled(false)
            val order = this.order
            // The stop index and order key are captured now, so the request completes the stop
            // that was next at the moment of the call.
            val pointIndex = order.nextPointIndex
            val orderKey = order.info().key
            val trip = tripManager
            val lastLocation = trip.locationState.lastLocation as Coordinates
            val environment = this.environment
            // The current-location request starts from the trip's last location and the
            // environment's clock and main scheduler; its result is mapped and filtered, and an
            // empty Maybe completes without sending the request.
            val locationRequest = LocationRequests.currentLocation(lastLocation, environment.clock, environment.mainScheduler())
            val filteredLocation = RxJavaPlugins.onAssembly(MaybeMap(locationRequest, LocationPredicates(15)))
            val mappedLocation = RxJavaPlugins.onAssembly(MaybeFilter(filteredLocation, LocationMappers(22)))
            val completion = RxJavaPlugins.onAssembly(MaybeFlatMapCompletable(mappedLocation, AutoCompleteRequest(pointIndex, trip, orderKey)))
            val scheduler = this.environment.mainScheduler()
            Objects.requireNonNull(scheduler, "scheduler is null")
            // Completion is observed on the main scheduler; errors go to a LoggingConsumer and
            // success to ControllerAction code 3.
            val observedCompletion = RxJavaPlugins.onAssembly(CompletableObserveOn(completion, scheduler))
            val finalCompletion = RxJavaPlugins.onAssembly(CompletableDoFinally(observedCompletion, ControllerAction(this, 0)))
            val onComplete = ControllerAction(this, 3)
            val onError = LoggingConsumer(logger, 9)
            val completionObserver = CallbackCompletableObserver(onError, onComplete)
            finalCompletion.subscribe(completionObserver)
            autoCompleteObserver = completionObserver
        }
    }

    /**
     * Rows of the stop list other than the next stop are passed to the adapter as ranges when the
     * collapsed state changes; updateDetails runs every time.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        val collapsed = !expanded
        val presenter = pointsPresenter
        if (presenter.collapsed != collapsed) {
            presenter.collapsed = collapsed
            val view = (presenter.controller as DriverOnTheWayController).view() as OnTheWayView?
            if (view != null) {
                val presenterOrder = presenter.order as Order
                val nextIndex = presenterOrder.nextPointIndex
                val afterNext = nextIndex + 1
                // Example: nextIndex 2 with 5 points gives afterNext 3 and remaining 2, so the
                // ranges are (0, 2) and (3, 2); with nextIndex 0 and a single point, no range is
                // made.
                val remaining = presenterOrder.pointCount() - afterNext
                val ranges = ArrayList<Tuple>(2)
                if (nextIndex > 0) {
                    ranges.add(Tuple(Integer.valueOf(0), Integer.valueOf(nextIndex)))
                }
                if (remaining > 0) {
                    ranges.add(Tuple(Integer.valueOf(afterNext), Integer.valueOf(remaining)))
                }
                if (!ranges.isEmpty()) {
                    if (!expanded) {
                        val activity = view as DriverOnTheWayActivity
                        // Each direction sorts the ranges with its own comparator before they are
                        // passed to the adapter.
                        for (range in ranges.sortedWith(RangeComparators(7))) {
                            val start = range.first as Int
                            val count = range.second as Int
                            val adapter = activity.pointsAdapter
                            adapter.a.e(start, count)
                        }
                    } else {
                        val activity = view as DriverOnTheWayActivity
                        for (range in ranges.sortedWith(RangeComparators(6))) {
                            val start = range.first as Int
                            val count = range.second as Int
                            val adapter = activity.pointsAdapter
                            adapter.a.d(start, count)
                        }
                    }
                }
            }
        }
        updateDetails()
    }

    fun changeLinkedStatus(change: StatusChange) {
        val statusObserver = statusChangeObserver
        // Shares the gate with changeStatus: no request starts while either status request is
        // alive, and a blocked call is dropped without notice.
        if (statusObserver == null || statusObserver.isDisposed) {
            val linkedObserver = linkedStatusChangeObserver
            if (linkedObserver == null || linkedObserver.isDisposed) {
                linkedRequestedStatus = change.targetStatus as OrderStatus
                // Requires a linked order; the request uses its key and its current status.
                val orderKey = linkedOrder!!.info().key
                val status = linkedOrder!!.status()
                val location = currentLocation
                val environment = this.environment
                val clock = environment.clock
                val scheduler = environment.mainScheduler()
                val trip = tripManager
                val request = StatusChangeRequest(trip, orderKey, status, change, location, clock, scheduler)
                // SingleDefer builds the request anew for each subscription; the consumer runs at
                // subscription time despite its local name, and the ControllerAction code 2 runs
                // when the request ends either way.
                val statusRequest = RxJavaPlugins.onAssembly(SingleDefer(request))
                val onSuccess = ControllerConsumer(this, 4)
                val handledRequest = RxJavaPlugins.onAssembly(SingleDoOnSubscribe(statusRequest, onSuccess))
                val onFinally = ControllerAction(this, 2)
                val finalRequest = RxJavaPlugins.onAssembly(SingleDoFinally(handledRequest, onFinally))
                val errorHandler = Functions.ON_ERROR_MISSING
                linkedStatusChangeObserver = finalRequest.subscribe(linkedStatusChangeHandler, errorHandler)
            }
        }
    }

    /**
     * A negative index resets the next point to 0 without refreshing; an index out of range or
     * equal to the current one does nothing.
     */
    fun setNextPoint(index: Int) {
        val order = this.order
        if (order != null) {
            if (index < 0) {
                order.nextPointIndex = 0
            } else if (index < order.pointCount() && index != order.nextPointIndex) {
                order.nextPointIndex = index
                val view = view() as OnTheWayView?
                if (view != null) {
                    (view as DriverOnTheWayActivity).pointsAdapter.refresh()
                }
                // The list is refreshed and the screen invalidated first; the map markers and the
                // camera fit to all points change only while the view is visible.
                invalidate(true, "onNextPointChanged")
                if (isViewVisible()) {
                    val mapController = this.mapController
                    mapController.updateMarkers()
                    mapController.setCameraMode(1)
                    val points = LinkedList<Coordinates>()
                    mapController.collectPoints(points)
                    mapController.showBounds(BoundsBuilder.build(points), true, true)
                }
            }
        }
    }

    /**
     * Only one status request at a time: while this or the linked request is alive, the call is
     * ignored. requestedStatus is recorded before the request is subscribed.
     */
    fun changeStatus(change: StatusChange) {
        val statusObserver = statusChangeObserver
        if (statusObserver == null || statusObserver.isDisposed) {
            val linkedObserver = linkedStatusChangeObserver
            if (linkedObserver == null || linkedObserver.isDisposed) {
                requestedStatus = change.targetStatus as OrderStatus
                val order = this.order
                val orderKey = order.info().key
                val status = order.status()
                val location = currentLocation
                val environment = this.environment
                val clock = environment.clock
                val scheduler = environment.mainScheduler()
                val trip = tripManager
                val request = StatusChangeRequest(trip, orderKey, status, change, location, clock, scheduler)
                // SingleDefer creates the request at subscription; the consumer code 2 runs on
                // subscribe, ControllerAction code 1 on finish, and the result goes to
                // statusChangeHandler.
                val statusRequest = RxJavaPlugins.onAssembly(SingleDefer(request))
                val onSuccess = ControllerConsumer(this, 2)
                val handledRequest = RxJavaPlugins.onAssembly(SingleDoOnSubscribe(statusRequest, onSuccess))
                val onFinally = ControllerAction(this, 1)
                val finalRequest = RxJavaPlugins.onAssembly(SingleDoFinally(handledRequest, onFinally))
                val errorHandler = Functions.ON_ERROR_MISSING
                statusChangeObserver = finalRequest.subscribe(this.statusChangeHandler, errorHandler)
            }
        }
    }

    /**
     * The flag is stored before the status handler updates, so the handler sees the new value.
     */
    override fun setProgress(progress: Boolean) {
        inProgress = progress
        val handler = statusHandler
        if (handler != null) {
            handler.update()
        }
        sendValue(ViewCommand.SHOW_PROGRESS, progress)
    }

    // The names OrderPageRunnable uses: the pending order reload, status and step requests it
    // clears when they finish, and what it runs then.
    @JvmField var reloadTask: Disposable? = null
    @JvmField var statusTask: Disposable? = null
    @JvmField var stepTask: Disposable? = null

    /**
     * Aliases called elsewhere for progress, next-point selection and order reload.
     */
    fun setBusy(busy: Boolean) = setProgress(busy)

    fun selectPoint(index: Int) = setNextPoint(index)

    fun reloadOrder() = updateOrder()

    /** Recomputes the screen's state after a reload (relayout as BaseOrderController.invalidate). */
    fun updateState(relayout: Boolean) = invalidate(relayout, "onOrderReloaded")

    /** After a step request: the order, the stops and the swipe text are shown anew. */
    fun completeStep() {
        // updateOrder runs first, so the swipe value is computed after the status handler's
        // update.
        updateOrder()
        updateSwipeValue()
    }

    fun updateUnreadIndicators() {
        // The general indicator is on when either order has unread messages; the other two report
        // each order alone.
        sendValue(ViewCommand.SHOW_UNREAD_MESSAGE, hasUnreadMessages || hasLinkedUnreadMessages)
        sendValue(ViewCommand.SHOW_ORDER_UNREAD_MESSAGE, hasUnreadMessages)
        sendValue(ViewCommand.SHOW_LINKED_ORDER_UNREAD_MESSAGE, hasLinkedUnreadMessages)
    }

    /**
     * Pushes the status, stop list, comment flag and both customer infos to the view, then syncs
     * the map, the status handler and the details.
     */
    fun updateOrder() {
        val command = ViewCommand.SHOW_ORDER_STATUS
        val order = this.order
        sendValue(command, order.status())
        val view = view() as OnTheWayView?
        if (view != null) {
            (view as DriverOnTheWayActivity).pointsAdapter.refresh()
        }
        hasOrderComment = TextChecks.notEmpty(order.comment())
        sendValue(ViewCommand.SHOW_CUSTOMER_INFO, order)
        sendValue(ViewCommand.SHOW_LINKED_CUSTOMER_INFO, linkedOrder)
        val mapController = this.mapController
        val status = order.status()
        val shownOrder = mapController.order
        // The camera resets to its default mode only when the map already shows this order, the
        // status differs from the last drawn one, and the new status is ARRIVED or TRANSFERRING.
        if (shownOrder === order && mapStatus != status) {
            val ordinal = status.ordinal
            if (status == OrderStatus.ARRIVED || status == OrderStatus.TRANSFERRING) {
                mapController.setCameraMode(mapController.defaultCameraMode())
            }
        }
        // mapStatus is recorded before redraw, so the next call compares against the status drawn
        // now.
        mapController.order = order
        mapStatus = status
        mapController.updateMarkers()
        mapController.redraw(true, true)
        statusHandler!!.update()
        updateDetails()
    }

    fun updateSwipeValue() {
        val command = ViewCommand.SET_SWIPE_VALUE
        val countdown = countdownMillis
        val value: String?
        if (!swipeEnabled && countdown != null && countdown >= 0L) {
            value = TimeFormatter.getInstance().format(countdownMillis!! + 1000L)
        } else {
            val handler = statusHandler
            value = if (handler != null) handler.swipeText() else null
        }
        sendValue(command, value)
    }

    /**
     * Each visibility flag is derived from expanded, the captured orderStatus, the stop count and
     * whether integration URLs are non-empty, and sent to the view.
     */
    fun updateDetails() {
        statusHandler!!.refreshView()
        val addressCommand = ViewCommand.SHOW_ADDRESS_CONTAINER
        val isExpanded = expanded
        val order = this.order
        var showLinkedIntegration = false
        // The address container is hidden only when collapsed, the captured status is TRANSFERRING
        // and there is exactly one point; for example two points keep it shown.
        sendValue(addressCommand, isExpanded || orderStatus != OrderStatus.TRANSFERRING || order.pointCount() != 1)
        sendValue(ViewCommand.SHOW_ORDER_DETAILS, expanded)
        val integrationCommand = ViewCommand.SHOW_ORDER_CUSTOM_INTEGRATION
        var linkedUrl: String? = null
        val showIntegration: Boolean
        if (expanded) {
            val info = order.info()
            val integration = if (info != null) info.details.integration else null
            val url = if (integration != null) integration.url else null
            showIntegration = TextChecks.notEmpty(url)
        } else {
            showIntegration = false
        }
        sendValue(integrationCommand, showIntegration)
        // The linked order and its integration link are shown only while expanded and a linked
        // order exists; the link also needs a non-empty URL.
        val showLinkedOrder = linkedOrder != null && expanded
        sendValue(ViewCommand.SHOW_LINKED_ORDER, showLinkedOrder)
        val linkedIntegrationCommand = ViewCommand.SHOW_LINKED_CUSTOM_INTEGRATION
        if (showLinkedOrder) {
            val info = linkedOrder!!.info()
            if (info != null) {
                val integration = info.details.integration
                if (integration != null) {
                    linkedUrl = integration.url
                }
            }
            if (TextChecks.notEmpty(linkedUrl)) {
                showLinkedIntegration = true
            }
        }
        sendValue(linkedIntegrationCommand, showLinkedIntegration)
    }

    /**
     * init casts the router to OnTheWayRouter, so that relies on this factory; the router gets the
     * trip manager's screen factory.
     */
    override fun createRouter(context: RouterContext): Router = OnTheWayRouter(context, obtainTripManager().screenFactory)
}
