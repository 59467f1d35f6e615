/*
 * Shows, updates and hides a floating overlay bubble for offers while the driver app is in the
 * background. onAttach builds a BubbleController and registers a foreground listener. It then
 * subscribes to driver states, which set wantsBubble, and to new and accepted offers, which both
 * go through handleOffer. showBubble makes the display decision from wantsBubble,
 * isAppInForeground and isBubbleEnabled, and it is rerun whenever one of the first two changes. A
 * class-level BubbleController.isShown flag keeps a second bubble from being built. onDetach
 * unregisters, hides the bubble, drops the controller and disposes the subscriptions.
 */
package driver.bubble

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.lanviren.taxi.driver.DriverApp
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity
import compat.WindowParamsApi30
import app.session.SessionContext as SessionProcessor
import domain.DriverState
import app.logging.Logger
import offers.OffersProvider
import orders.Offer
import overlay.BubbleController
import overlay.BubblePanel
import overlay.BubbleState
import overlay.BubbleTouchListener
import overlay.BubbleView
import overlay.BubbleViewAction
import overlay.ControllerAction
import app.dispatch3.DriverSessionPresenter
import app.ui2.TransitionListener
import analytics.Analytics as EventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class BubbleManager(val app: DriverApp) : TransitionListener {

    /**
     * Null outside attach; showBubble and handleOffer both do nothing with it when it is null.
     */
    var bubbleController: BubbleController? = null
    var driverState: DriverSessionPresenter? = null

    val disposables = CompositeDisposable()

    /**
     * Written only by ForegroundListener kind 1, which then calls showBubble.
     */
    var isAppInForeground = false
    /**
     * True when the latest driver state is one of BUBBLE_STATES.
     */
    var wantsBubble = false
    /**
     * Set by handleOffer, and only while the bubble is enabled.
     */
    var currentOffer: Offer? = null

    /**
     * Kind 1 feeds foreground changes into isAppInForeground and showBubble.
     */
    val foregroundListener = ForegroundListener(this, 1)

    val logger = Logger.create(BubbleManager::class.java)

    override fun onAttach(processor: SessionProcessor) {
        val state = processor.driver!!
        bubbleController = BubbleController(app, state).apply {
            openAppHandler = BubbleFunction(this@BubbleManager, 0)
            acceptHandler = BubbleFunction(this@BubbleManager, 1)
            declineHandler = BubbleFunction(this@BubbleManager, 2)
        }
        // A newly registered listener gets the current foreground state right away
        if (processor.foregroundObservers.add(foregroundListener)) {
            foregroundListener.onForegroundChanged(processor.appState.isInForeground)
        }
        val offersProvider = state.offersProvider.get() as OffersProvider

        val driverStates = state.driverStates()
        val stateObserver = LambdaObserver(Consumer<DriverState> {
            // Every state emission re-runs the decision, so leaving a bubble state hides the
            // bubble.
            wantsBubble = it in BUBBLE_STATES
            showBubble()
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        driverStates.subscribe(stateObserver)

        val offers = offersProvider.offers()
        // Kind 1 forwards each new offer to handleOffer.
        val offerObserver = LambdaObserver(BubbleEventConsumer(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        offers.subscribe(offerObserver)

        val acceptedOffers = offersProvider.store.acceptedOffers.changes
        // Kind 1 forwards each accepted-offer change as an Offer to handleOffer.
        val acceptedObserver = LambdaObserver(BubbleErrorConsumer(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        acceptedOffers.subscribe(acceptedObserver)

        disposables.addAll(stateObserver, offerObserver, acceptedObserver)
        driverState = state
    }

    override fun onDetach(processor: SessionProcessor) {
        // After this, foreground changes no longer reach showBubble on this manager.
        processor.foregroundObservers.remove(foregroundListener)
        // Hides while the controller reference is still held; once it is nulled, nothing here can
        // reach the bubble.
        bubbleController?.hide()
        bubbleController = null
        driverState = null
        disposables.clear()
    }

    /**
     * Example: state ONLINE, app in the background, overlay permission granted and the preference
     * true shows the bubble. When the app returns to the foreground, ForegroundListener calls this
     * again and the else branch hides it.
     */
    fun showBubble() {
        if (wantsBubble && isAppInForeground.not() && isBubbleEnabled()) {
            val controller = bubbleController
            // isShown is set before any view is built, so repeated calls while a bubble exists
            // skip straight past.
            if (controller != null && !BubbleController.isShown) {
                BubbleController.isShown = true
                val bubbleView = BubbleView(controller.context)
                // Expand, collapse and the panel's two actions are all wired back to the
                // controller through ControllerAction kinds 9 to 12.
                bubbleView.expandAction = ControllerAction(controller, 9)
                bubbleView.collapseAction = ControllerAction(controller, 10)
                val primaryAction = ControllerAction(controller, 11)
                val panel = bubbleView.panel
                (panel.value as BubblePanel).primaryAction = primaryAction
                val secondaryAction = ControllerAction(controller, 12)
                (panel.value as BubblePanel).secondaryAction = secondaryAction
                // Stored on the controller before any window is added.
                controller.bubbleView = bubbleView
                val dismissTarget = bubbleView.dismissTarget
                val windowManager = bubbleView.windowManager
                try {
                    // Skip when the bubble is already shown or still attached to a window
                    if (bubbleView.state != BubbleState.HIDDEN || bubbleView.expandedView().windowToken != null) {
                        return
                    }
                    bubbleView.state = BubbleState.SHOWN_AND_COLLAPSED
                    if (bubbleView.expandedView().parent != null) {
                        return
                    }
                    bubbleView.bubble().visibility = View.VISIBLE
                    val view = bubbleView.bubble()
                    val layoutChangeListener = bubbleView.layoutChangeListener
                    view.addOnLayoutChangeListener(layoutChangeListener)
                    x2.q_2.x(bubbleView.bubble(), BubbleViewAction(bubbleView, 2))
                    bubbleView.badge().visibility = View.GONE
                    val badgeParams = bubbleView.badge().layoutParams as FrameLayout.LayoutParams
                    val windowParams = bubbleView.windowParams
                    // Puts the badge on the bottom edge: at bottom right when the bubble's x is 0,
                    // and at bottom left for any other x.
                    badgeParams.gravity = (if (windowParams.x == 0) Gravity.RIGHT else Gravity.LEFT) or Gravity.BOTTOM
                    // The bubble window is added and then updated with the same params.
                    windowManager.addView(bubbleView.bubble(), windowParams)
                    windowManager.updateViewLayout(bubbleView.bubble(), windowParams)

                    // The dismiss target gets its own overlay window and is added hidden.
                    dismissTarget.visibility = View.GONE
                    val targetParams = WindowManager.LayoutParams(
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        BubbleView.baseWindowFlags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                    )
                    val sdk = Build.VERSION.SDK_INT
                    // Cutout handling by API level: 28 to 29 use SHORT_EDGES, and 30 and up use
                    // ALWAYS plus WindowParamsApi30.apply. Example: on API 29 only SHORT_EDGES is
                    // set, and below 28 nothing is set.
                    if (sdk >= 28) {
                        targetParams.layoutInDisplayCutoutMode = if (sdk <= 29) {
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                        } else {
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                        }
                        if (sdk >= 30) {
                            WindowParamsApi30.apply(targetParams)
                        }
                    }
                    windowManager.addView(dismissTarget, targetParams)
                    windowManager.updateViewLayout(dismissTarget, targetParams)

                    (panel.value as BubblePanel).onLayoutReady = BubbleViewAction(bubbleView, 3)
                    bubbleView.expandedView().visibility = View.GONE
                    bubbleView.expandedView().addOnLayoutChangeListener(layoutChangeListener)
                    x2.q_2.x(bubbleView.expandedView(), BubbleViewAction(bubbleView, 4))
                    x2.q_2.x(bubbleView.content(), BubbleViewAction(bubbleView, 5))
                    // Added with the bubble's params and then given its own bottom-anchored
                    // overlay params by the update below.
                    windowManager.addView(bubbleView.expandedView(), windowParams)
                    val expandedView = bubbleView.expandedView()
                    val expandedParams = WindowManager.LayoutParams(
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        6815880,
                        PixelFormat.TRANSLUCENT
                    )
                    expandedParams.gravity = Gravity.BOTTOM
                    windowManager.updateViewLayout(expandedView, expandedParams)
                    // The touch listener is attached only after all windows are in place.
                    bubbleView.bubble().setOnTouchListener(BubbleTouchListener(bubbleView))
                    // Logged only when the whole sequence finishes without throwing.
                    EventTracker.logEvent("Bubble_Show")
                } catch (e: Throwable) {
                    // Failures are logged as warnings and not rethrown.
                    bubbleView.logger.warn("Error on showing bubble.", e)
                }
            }
        } else {
            // If any condition fails, the bubble is hidden; with no controller this does nothing.
            bubbleController?.hide()
        }
    }

    /**
     * Needs both the overlay permission and the stored preference. The preference defaults to
     * false, so an unset preference means disabled.
     */
    fun isBubbleEnabled(): Boolean =
        Settings.canDrawOverlays(app) &&
            app.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", Context.MODE_PRIVATE)
                .getBoolean("DRIVER_BUBBLE_ENABLED", false)

    /**
     * Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK. The MAIN
     * action and LAUNCHER category match a launcher-icon start.
     */
    fun launchDriverApp() {
        val context = app
        context.startActivity(
            Intent(context, DriverLauncherActivity::class.java)
                .setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        /**
         * A driver state in this set makes wantsBubble true.
         */
        val BUBBLE_STATES = setOf(
            DriverState.ONLINE,
            DriverState.BUSY,
            DriverState.BUSY_AVAILABLE_FOR_JOB
        )

        @JvmStatic
        fun handleOffer(manager: BubbleManager, offer: Offer) {
            if (manager.isBubbleEnabled()) {
                manager.currentOffer = offer
                if (offer.activeOrder() == null && offer.request == null && BubbleController.isShown && !offer.isExpired()) {
                    manager.launchDriverApp()
                } else {
                    manager.bubbleController?.update(offer)
                }
            } else {
                manager.bubbleController?.hide()
            }
        }
    }
}
