package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Transition
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driver.ui.ActivityViewFactory
import app.driver.ui.ActivityWidgetFactory
import app.driver.ui.ItemAdapter
import app.lazy.LazyValue
import com.lanviren.taxi.driver.R
import com.lanviren.taxi.driver.view.map.DriverMapFragment
import ontheway.OnTheWayView
import screens.RecaptchaHolder
import u3.ActivityLauncher

/**
 * The screen of the trip in progress: the map with the route, the order's state and details, the
 * stops, the contact actions and the slide that moves the order to its next status. Its views come
 * from ActivityViewFactory (kinds 0 to 29) and ActivityWidgetFactory (kinds 0 to 17), each looked up
 * on first read, so none may be read before onCreate has set the layout. The fields that
 * app/screens/ViewLookup reads keep the names it reads.
 */
class DriverOnTheWayActivity : RecaptchaHolder(), OnTheWayView, app.order.ui.ScreenAction {

    /** Between onStart and onStop: from then on the views animate their changes. */
    @JvmField
    var started = false

    // ActivityViewFactory
    @JvmField val cancelRouteView: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 0))
    @JvmField val navigateButton: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 1))
    @JvmField val hideButton: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 2))
    /** The contact actions row. */
    @JvmField val lazyView24: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 3))
    /** The order's details. */
    @JvmField val lazyView26: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 4))
    /** The map fragment (DriverMapFragment). */
    @JvmField val lazyView31: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 5))
    /** The navigate button's text. */
    @JvmField val lazyView33: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 6))
    /** The check mark toggle. */
    @JvmField val lazyView18: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 7))
    @JvmField val closeButton: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 8))
    /** The title. */
    @JvmField val lazyView35: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 9))
    @JvmField val middleDropView: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 10))
    /** The call button's text. */
    @JvmField val lazyView27: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 11))
    /** The notice line. */
    @JvmField val lazyView28: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 12))
    /** The bottom panel. */
    @JvmField val lazyView1: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 13))
    @JvmField val actionList: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 14))
    @JvmField val statusView: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 15))
    @JvmField val dragZone: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 16))
    /** The tips and rating button's text. */
    @JvmField val bottomBar: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 17))
    /** The navigation menu item. */
    @JvmField val lazyView29: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 18))
    @JvmField val backNavigation: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 19))
    @JvmField val showButton: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 20))
    /** The timer. */
    @JvmField val lazyView34: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 21))
    @JvmField val progressView: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 22))
    @JvmField val completeButton: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 23))
    @JvmField val priceView: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 24))
    @JvmField val denyButton: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 25))
    @JvmField val groupText: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 26))
    @JvmField val centerButton: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 27))
    @JvmField val commentView: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 28))
    @JvmField val dialButton: LazyValue<Any?> = LazyValue.of(ActivityViewFactory(this, 29))

    // ActivityWidgetFactory
    @JvmField val slideToActionViewLazy: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 0))
    @JvmField val slideTextView: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 1))
    @JvmField val slideItem: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 2))
    @JvmField val labelItem: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 3))
    @JvmField val pointsAdapterLazy: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 4))
    @JvmField val stopRows: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 5))
    @JvmField val backIcon: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 6))
    /** The barrier below the header. */
    @JvmField val lazyView2: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 7))
    /** The header's title row. */
    @JvmField val lazyView3: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 8))
    /** The route summary. */
    @JvmField val lazyView32: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 9))
    /** How long the title's change animates, in ms (an Int from the resources). */
    @JvmField val titleAnimationDuration: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 10))
    @JvmField val textsView: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 11))
    @JvmField val ratingItem: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 12))
    @JvmField val slideView: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 13))
    @JvmField val iconView: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 14))
    @JvmField val mapCaption: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 15))
    @JvmField val iconToggle: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 16))
    @JvmField val addressView: LazyValue<Any?> = LazyValue.of(ActivityWidgetFactory(this, 17))

    /** The adapter of the route's stops. */
    val pointsAdapter: ItemAdapter
        get() = pointsAdapterLazy.value as ItemAdapter

    /** Makes the transition that shows and hides the rating and notes. */
    @JvmField
    val ratingAndNotesViewGroupTransitionProvider: () -> Transition = {
        AutoTransition().setDuration(getLazyIntValue(this).toLong())
    }

    /**
     * Hands a bound value on to this screen's views that bind values (app.order.ui.ScreenAction),
     * as app/screens/ViewLookup expects of the screen (it reads the views of a ScreenAction).
     */
    override fun bind(value: app.binding.BindingValue) {
        val parts = ArrayDeque<Any>()
        parts.add(window.decorView)
        while (parts.isNotEmpty()) {
            val part = parts.removeFirst()
            if (part is app.order.ui.ScreenAction) part.bind(value)
            if (part is android.view.ViewGroup) for (i in 0 until part.childCount) parts.add(part.getChildAt(i))
        }
    }

    /** The controller of the trip this screen shows: the screen the navigator attached. */
    fun controller(): Any? = screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The base onCreate finishes an activity left without its screen; no views are set up
        // then.
        if (isFinishing) return

        ActivityLauncher.setLayout(this, R.layout.activity_driver_on_the_way)

        @Suppress("DEPRECATION")
        if (supportFragmentManager.findFragmentById(R.id.map) == null) {
            supportFragmentManager.beginTransaction().add(R.id.map, DriverMapFragment()).commitNow()
        }

        val points = findViewById<RecyclerView>(R.id.points_recycler)
        points.setLayoutManager(LinearLayoutManager(this))
        points.setAdapter(pointsAdapter)

        findViewById<View>(R.id.back_navigation).setOnClickListener {
            @Suppress("DEPRECATION")
            onBackPressed()
        }
        (centerButton.value as View).setOnClickListener {
            (lazyView31.value as DriverMapFragment).centerOnDriver()
        }

        // A slide to the track's end clicks the slide: it confirms the trip's next step.
        (slideToActionViewLazy.value as View).setOnClickListener {
            act(events.TripAction.CONFIRM_SWIPE_ACTION)
        }

        // Call asks to call the passenger; the page confirms it first (REQUEST_CONFIRM_CALL). Navigate asks which navigator
        // (REQUEST_NAVIGATION_PROVIDER). Cancel asks to confirm (REQUEST_CONFIRM_CANCELLATION), then why (REQUEST_CANCELLATION_REASON).
        findViewById<View>(R.id.button_call).setOnClickListener { act(events.TripAction.CALL) }
        findViewById<View>(R.id.button_navigate).setOnClickListener { act(events.TripAction.NAVIGATE) }
        findViewById<View>(R.id.navigate_button).setOnClickListener { act(events.TripAction.NAVIGATE) }
        // Close leaves the trip page (its controller closes, EXIT); the order goes on and the main page opens it again.
        findViewById<View>(R.id.on_the_way_close_button).setOnClickListener { act(events.TripAction.EXIT) }
        findViewById<View>(R.id.deny_button).setOnClickListener { act(events.TripAction.CANCEL_ORDER) }
        // Message writes to the passenger; Call for help (shown while there is an SOS number, SHOW_EMERGENCY_ACTION) dials it.
        findViewById<View>(R.id.on_the_way_message).setOnClickListener { act(events.TripAction.MESSAGE) }
        findViewById<View>(R.id.on_the_way_sos).setOnClickListener { act(events.TripAction.CALL_EMERGENCY) }
        // The linked order's passenger: Call (confirmed first, REQUEST_CONFIRM_LINKED_CALL) and Message.
        findViewById<View>(R.id.on_the_way_linked_call).setOnClickListener { act(events.TripAction.CALL_LINKED) }
        findViewById<View>(R.id.on_the_way_linked_message).setOnClickListener { act(events.TripAction.MESSAGE_LINKED) }
        // The dial button (OnTheWayButtonItem; button_call is the call's text, ActivityViewFactory 11) calls the passenger too.
        (dialButton.value as widget.ButtonWidget).setOnAction { act(events.TripAction.CALL) }
        // Show and Hide open and close the trip's details, all its stops first (SWITCH_DETAILS_VIEW_MODE); SHOW_ORDER_DETAILS shows the one that applies.
        (showButton.value as widget.ButtonWidget).setOnAction { act(events.TripAction.SWITCH_DETAILS_VIEW_MODE) }
        (hideButton.value as widget.ButtonWidget).setOnAction { act(events.TripAction.SWITCH_DETAILS_VIEW_MODE) }

        // The page's taximeter: its panel's bindings, the meter over the driver's session.
        val page = controller() as app.orders2.DriverOnTheWayController
        val meterView = object : binding.PresenterBase(binding.PresenterHost { this }) {}
        val meter = views.CropController(widgets.PanelBinding(),
            binding.TextBinding2(meterView, java.util.function.Function<Any?, Any?> { findViewById<View>(R.id.on_the_way_meter_action) }),
            binding.TextBinding2(meterView, java.util.function.Function<Any?, Any?> { findViewById<View>(R.id.on_the_way_meter_distance) }),
            binding.IconBinding(meterView, java.util.function.Function<Any?, Any?> { findViewById<View>(R.id.on_the_way_meter_price) }),
            binding.TextBinding2(meterView, java.util.function.Function<Any?, Any?> { findViewById<View>(R.id.on_the_way_meter_time) }))
        page.timerController = app.orders2.TaximeterControl(meter, app.dispatch3.DriverSessionPresenter.current(), page, page.scheduler, page.order)
        // The meter's action (shown while it is off) is its panel's action (MultiplexTaskHandler 13).
        findViewById<View>(R.id.on_the_way_meter_action).setOnClickListener { (meter.panel as widgets.PanelBinding).perform() }
    }

    /** The map's view, shown between onStart and onStop: the trip page refreshes it and runs its taximeter meanwhile. */
    private val mapShown: app.ui.binding.CallbackDispatcher
        get() = app.ui.binding.CallbackDispatcher(controller(), 3)

    override fun onStart() {
        super.onStart()
        started = true
        if (!isFinishing) mapShown.onComplete(lazyView31.value)
        (screen?.view as? screen.CommandView)?.let { view ->
            view.renderer = java.util.function.Consumer { render(it) }
            view.shown.values.toList().forEach { render(it) }
        }
    }

    /** Shows a command of the trip page: the status as the title, the navigators to choose, the slide's text (the status's action label) and whether it may be slid, the call's and the cancellation's confirmations. */
    private fun render(command: core.BaseEvent) {
        when (command.type) {
            app.ui.command.OrderCommand.SET_SWIPE_VALUE -> (slideTextView.value as app.driver.ui.SlideToActionTextView).setValue(command.payload)
            app.ui.command.OrderCommand.ENABLE_SWIPE_ACTION -> (slideToActionViewLazy.value as View).isEnabled = command.payload as Boolean
            app.ui.command.OrderCommand.SHOW_ORDER_STATUS -> (lazyView35.value as app.driver.ui.OnTheWayTitleView)
                .setTextValue(status.OrderStatusTexts.text(command.payload as domain.OrderStatus?, texts))
            // The order: the stop the trip heads to (its address, else where it is) and the order's price.
            app.ui.command.OrderCommand.SHOW_CUSTOMER_INFO -> (command.payload as orders.Order).let { order ->
                val stop = order.nextStop()
                (addressView.value as widget.TextWidget).setTextValue(stop?.address ?: stop?.location?.let { "${it.latitude}, ${it.longitude}" })
                (priceView.value as app.driver.ui.OnTheWayPriceView).setTextValue(order.getCost()?.let { (controller() as app.orders2.DriverOnTheWayController).appContext.amountFormatter().format(it) })
            }
            // The order taken on this trip's last leg (null: none): where it picks up and its price.
            app.ui.command.OrderCommand.SHOW_LINKED_CUSTOMER_INFO -> findViewById<android.widget.TextView>(R.id.on_the_way_linked_order).let { view ->
                val linked = command.payload as orders.Order?
                val pickup = linked?.stop(0)
                view.text = if (linked == null) null else texts.linkedOrderHeaderText() + ": " + (pickup?.address ?: pickup?.location?.let { "${it.latitude}, ${it.longitude}" }) +
                    (linked.getCost()?.let { " · " + (controller() as app.orders2.DriverOnTheWayController).appContext.amountFormatter().format(it) } ?: "")
                view.visibility = if (linked == null) View.GONE else View.VISIBLE
                findViewById<View>(R.id.on_the_way_linked_actions).visibility = view.visibility
            }
            // The linked order was cancelled: the driver is told why (its fee or compensation, else its status: OrderDetailsPresenter case 37);
            // OK lets it go from the trip.
            app.ui.command.OrderCommand.NOTIFY_LINKED_ORDER_CANCELED -> (command.payload as orders.Order).let { order ->
                val money = (controller() as app.orders2.DriverOnTheWayController).appContext.amountFormatter()
                val fee = order.getCancellationFee()
                val compensation = order.cancellationCompensation()
                val message = when {
                    fee?.value != null && fee.value > 0L -> texts.cancelWithFeeMessage(money.format(fee))
                    compensation?.value != null && compensation.value > 0L -> texts.cancelWithCompensationMessage(money.format(compensation))
                    order.status() == domain.OrderStatus.STARTED -> texts.cancelWhileGoingMessage()
                    order.status() == domain.OrderStatus.ARRIVED -> texts.cancelAfterArrivalMessage()
                    order.status() == domain.OrderStatus.TRANSFERRING -> texts.cancelDuringTripMessage()
                    else -> null
                }
                android.app.AlertDialog.Builder(this).setTitle(texts.cancelOrderTitle()).setMessage(message)
                    .setPositiveButton(common.ok()) { _, _ -> act(events.TripAction.ACKNOWLEDGE_LINKED_ORDER_CANCELED) }.setCancelable(false).show()
            }
            // Ending a leg or the trip soon after the passenger boarded while an order is linked is confirmed first (OrderDetailsPresenter cases 23, 24).
            app.ui.command.OrderCommand.REQUEST_CONFIRM_SHORT_TRANSFER -> confirm(texts.orderPromptTitle(), texts.orderPromptMessage(),
                common.confirm(), common.cancel(), events.TripAction.CONFIRM_SHORT_TRANSFER, true)
            app.ui.command.OrderCommand.REQUEST_CONFIRM_SHORT_TRIP -> confirm(texts.linkedOrderPromptTitle(), texts.linkedOrderPromptMessage(),
                common.confirm(), common.cancel(), events.TripAction.CONFIRM_SHORT_TRIP, true)
            app.ui.command.OrderCommand.SHOW_ORDER_DETAILS -> {
                (showButton.value as widget.ViewWidget).setVisible(command.payload != true)
                (hideButton.value as widget.ViewWidget).setVisible(command.payload == true)
            }
            app.ui.command.OrderCommand.SHOW_EMERGENCY_ACTION -> findViewById<View>(R.id.on_the_way_sos).visibility = if (command.payload == true) View.VISIBLE else View.GONE
            app.ui.command.OrderCommand.REQUEST_NAVIGATION_PROVIDER -> {
                val providers = command.payload as List<*>
                val names = providers.map {
                    when (it) {
                        navigationapi.NavigationProvider.WAZE -> texts.waze()
                        navigationapi.NavigationProvider.YANDEX_NAVIGATOR -> texts.yandexNavigator()
                        else -> texts.googleMaps()
                    }
                }
                android.app.AlertDialog.Builder(this).setTitle(texts.chooseNavigatorTitle()).setItems(names.toTypedArray()) { _, which ->
                    act(events.TripAction.NAVIGATE_WITH, providers[which])
                }.show()
            }
            app.ui.command.OrderCommand.REQUEST_CONFIRM_CANCELLATION -> confirm(common.confirmCancelTitle(), texts.cancelOrderConfirmMessage(),
                common.cancelOrder(), common.keepOrder(), events.TripAction.CONFIRM_CANCEL_ORDER)
            // The backend asks a fee for the cancellation: Cancel with fee sends it again at that fee, Do not cancel keeps the trip (OrderDetailsPresenter case 25).
            app.ui.command.OrderCommand.REQUEST_CONFIRM_CANCELLATION_WITH_FEE -> confirm(common.confirmCancelTitle(), common.cancellationFeeMessage(
                (controller() as app.orders2.DriverOnTheWayController).appContext.amountFormatter().format(command.payload as model.Amount)),
                common.cancelWithFee(), common.doNotCancel(), events.TripAction.CONFIRM_CANCELLATION_WITH_FEE)
            app.ui.command.OrderCommand.REQUEST_CANCELLATION_REASON -> {
                val choices = command.payload as List<*>
                android.app.AlertDialog.Builder(this).setTitle(texts.cancelReasonTitle())
                    .setItems(choices.map { reasons.ReasonTexts.label(it as model.CancelReason, null, common) }.toTypedArray()) { _, which ->
                        act(events.TripAction.CANCEL_ORDER_WITH_REASON, choices[which])
                    }.setNegativeButton(common.back(), null).show()
            }
            // The backend refused the trip's next step: an untitled alert says so, OK closes it (OrderDetailsPresenter case 36).
            app.ui.command.OrderCommand.NOTIFY_ORDER_STATUS_UPDATE_FAILED -> android.app.AlertDialog.Builder(this).setMessage(texts.actionFailedMessage())
                .setPositiveButton(common.ok(), null).show()
            // The cancellation failed (refused, or the backend out of reach): an alert says so (DispatchHolder's onCancellationError).
            events.CancellationEvent.NOTIFY_CANCELLATION_ERROR -> android.app.AlertDialog.Builder(this).setTitle(R.string.order_details_cannot_cancel_title)
                .setMessage(R.string.common_generic_error).setPositiveButton(common.ok(), null).show()
            app.ui.command.OrderCommand.REQUEST_CONFIRM_LINKED_CALL -> confirm(texts.callTitle(), texts.callMessage(), texts.callAction(), common.cancel(), events.TripAction.MAKE_LINKED_CALL)
            app.ui.command.OrderCommand.REQUEST_CONFIRM_CALL -> confirm(texts.callTitle(), texts.callMessage(), texts.callAction(), common.cancel(), events.TripAction.MAKE_CALL)
            // Once arrived the passenger knows the driver waits: a call is confirmed so (OrderDetailsPresenter case 29).
            app.ui.command.OrderCommand.REQUEST_CONFIRM_CALL_WITH_WAITING -> confirm(texts.chatPromptTitle(), texts.chatPromptMessage(),
                texts.chatPromptAction(), texts.chatPromptDismiss(), events.TripAction.MAKE_CALL)
            // Moved far from the pickup after arriving: starting the trip is confirmed (OrderDetailsPresenter case 27).
            app.ui.command.OrderCommand.REQUEST_START_TRIP_FAR_FROM_PICKUP -> confirm(texts.contactPromptTitle(), texts.contactPromptMessage(),
                texts.contactPromptAction(), common.cancel(), events.TripAction.START_TRIP)
            else -> {}
        }
    }

    /** Asks the driver to confirm: yes sends the action. */
    private fun confirm(title: String, message: String, yes: String, no: String, action: events.TripAction, payload: Any? = null) {
        android.app.AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(yes) { _, _ -> act(action, payload) }.setNegativeButton(no, null).show()
    }

    /** The texts of the trip's details. */
    private val texts: localization.OrderDetailsStrings
        get() = localization.OrderDetailsStrings(this)

    /** The app's common texts. */
    private val common: strings.CommonStrings
        get() = (controller() as app.orders2.DriverOnTheWayController).appContext.commonStrings()

    /** The driver's action on the trip page, sent to its controller (none once the page's order has closed it: a dialog left open goes nowhere). */
    private fun act(action: events.TripAction, payload: Any? = null) {
        (screen.view as screen.CommandView?)?.send(events.WorkingRadiusEvent(action, payload))
    }

    override fun onStop() {
        started = false
        if (!isFinishing) mapShown.onNext(lazyView31.value)
        super.onStop()
    }

    companion object {

        const val ON_THE_WAY_FLAG = 0

        /** The id the navigator opens this screen under (see ActivityLauncher). */
        const val screenId = 0

        /** How far the screen's views slide when they hide and show, in pixels. */
        @JvmStatic
        fun getTransitionOffset(activity: DriverOnTheWayActivity): Int =
            activity.resources.getDimensionPixelSize(R.dimen.on_the_way_transition_offset)

        /** The title animation time (ActivityWidgetFactory kind 10), in ms. */
        @JvmStatic
        fun getLazyIntValue(activity: DriverOnTheWayActivity): Int =
            activity.titleAnimationDuration.value as Int
    }
}
