/*
 * Serves as one callback object for many unrelated interfaces, keeping a single target in value
 * and casting it to whatever type the called method needs. Each constructor sets kind and value
 * together, so a caller may only invoke the methods that fit the target it supplied; any other
 * pairing fails with ClassCastException. Only accept(Any) and the kind-taking constructor branch
 * on kind, and every other method relies on the type of value alone. Its roles cover camera
 * configuration failures, image callbacks, list edge measurements, window insets, cancellation
 * events forwarded to a controller, a locked per-key session map, and removal of callbacks,
 * activities and child views.
 */
package app.ui3

import E.a0_2
import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.hardware.camera2.CameraAccessException
import android.os.Parcel
import android.view.MenuItem
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import callbacks.CallbackRegistry
import cancellation.CancellationListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.lanviren.taxi.driver.DriverApp
import security.devicecheck.DetectionSchedulers
import events.CancellationEvent
import app.ui.command.OrderCommand as OrderEvent
import app.ui3.F_2
import i2.g0_2
import model.Amount
import o.U_2
import app.orders2.DriverOnTheWayController
import orders.OrderController
import orderstatus.OrderStatusPresenter
import platform.PlatformRegistration
import results.StatusUpdateResult
import validation.Validator
import widget.ImageWidget
import x1.w0_2
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import io.reactivex.rxjava3.functions.Consumer

open class DispatchHolder
    :
        n.i_2,
        x1.u_2,
        g0_2,
        Consumer<Any>,
        CancellationListener,
        U_2,
        com.google.android.gms.common.api.internal.q_2,
        v5.a_2,
        Ge.f_2,
        H.c_2 {

    // Selects which of the merged roles this instance plays.
    @JvmField
    val kind: Int

    // The target of every role; its runtime type must match the method called, and takeStream sets
    // it back to null.
    @JvmField
    var value: Any? = null

    // Leaves value null; marker is never read.
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    // Stores only the request, which accept(s, d) later writes into the parcel; client is not
    // kept.
    constructor(client: s4.i_2, request: s4.b_2) {
        kind = 22
        value = request
    }

    // The rb.b_2 built from the app is not created until the lazy value is first read.
    constructor(context: DriverApp) {
        kind = 19
        value = lazy(rb.b_2(context, 0))
    }

    constructor(validator1: Validator) {
        kind = 12
        value = validator1
    }

    constructor(application: Application) {
        kind = 21
        value = application
    }

    constructor(platformRegistration: PlatformRegistration) {
        kind = 20
        value = platformRegistration
    }

    // The weak reference lets onSuccess and a() skip a widget that has already been collected.
    constructor(weakWidget: WeakReference<*>) {
        kind = 24
        value = weakWidget
    }

    // Kind 18 gets an empty HashMap for the session methods below; every other kind gets a new
    // k4.n_2 of the shape removeActivity reads.
    constructor(kind: Int) {
        this.kind = kind
        value = when (kind) {
            18 -> HashMap<Any?, Any?>()
            else -> k4.n_2()
        }
    }

    // Typed views of value; each cast throws if value holds a different type.
    private val listTarget get() = value as i2.G_2
    private val container get() = value as F_2
    private val ref get() = value as WeakReference<*>
    private val driverOnTheWayController get() = value as DriverOnTheWayController

    // For an E.y_2, finds the first a0_2 in camera.a.g() whose b() contains the failing surface
    // and, if that one has listeners, logs and posts its first listener on the executor from
    // u3.i_2.o(); that error type then stops here.
    override fun onFailure(error: Throwable) {
        var failedSurface: a0_2? = null
        if (error is E.y_2) {
            val camera = value as w.n_2
            val surface = error.a
            for (candidate in camera.a.g() as Collection<a0_2>) {
                if (candidate.b().contains(surface)) {
                    failedSurface = candidate
                    break
                }
            }
            if (failedSurface != null) {
                val impl = value as w.n_2
                val executor = u3.i_2.o()
                val errorListeners = failedSurface.e
                if (!errorListeners.isEmpty()) {
                    val listener = errorListeners[0] as C.B_2
                    impl.f("Posting surface closed", Throwable())
                    executor.execute(vf.h_2(listener, failedSurface))
                }
            }
            return
        }
        // A cancelled configuration is only logged and skips the state check below.
        if (error is CancellationException) {
            (value as w.n_2).f("Unable to configure camera cancelled", null)
            return
        }
        // s is called with an error built from code 4 only when m0 is 4; the access and timeout
        // branches below log no matter what m0 is.
        if ((value as w.n_2).m0 == 4) {
            (value as w.n_2).s(4, C.f_2(4, error), true)
        }
        if (error is CameraAccessException) {
            (value as w.n_2).f("Unable to configure camera due to " + error.message, null)
        } else if (error is TimeoutException) {
            We.b_2.m("Camera2CameraImpl", "Unable to configure camera " + (value as w.n_2).v_3.a + ", timeout!")
        }
    }

    // Marks the widget loaded only if its reference has not been cleared.
    override fun onSuccess() {
        val widget = ref.get() as ImageWidget?
        if (widget != null) {
            widget.imageLoaded = true
        }
    }

    override fun a() {
        (ref.get() as ImageWidget?)?.onImageFailed()
    }

    // Returns i2.G_2.A(child) less the child's left margin, so 40 with a margin of 8 gives 32; r
    // does the reverse on the other side, adding the right margin to B.
    override fun b(child: View) : Int {
        val lp = child.layoutParams as i2.H_2
        return i2.G_2.A(child) - lp.leftMargin
    }

    // Each cancellation callback sends the matching CancellationEvent to the controller held in
    // value, with a payload where the callback has one.
    override fun onCancellationError() {
        driverOnTheWayController.send(CancellationEvent.NOTIFY_CANCELLATION_ERROR)
    }

    override fun onCustomReason() {
        driverOnTheWayController.send(CancellationEvent.NOTIFY_CANCELLATION_REASON_CUSTOM)
    }

    override fun e() : Int {
        return listTarget.H()
    }

    override fun f(menu: n.k, item: MenuItem ): Boolean {
        return false
    }

    override fun g(state: Int) {

    }

    // Acts only when the insets differ from the stored g0: it stores them, sets h0 when d() is
    // positive, and allows skipping drawing only when there are no such insets and no background.
    // The insets it received are returned whether or not they changed.
    override fun h(v: View, insets: w0_2) : w0_2 {
        val coordinatorLayout = value as CoordinatorLayout
        if (!Objects.equals(coordinatorLayout.g0, insets)) {
            coordinatorLayout.g0 = insets
            val hasInsets = insets.d() > 0
            coordinatorLayout.h0 = hasInsets
            coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.background == null)

            val impl = insets.a

            if (!impl.m()) {
                val childCount = coordinatorLayout.childCount
                for (index in 0 until childCount) {
                    val child = coordinatorLayout.getChildAt(index)
                    if (child.fitsSystemWindows && (child.layoutParams as CoordinatorLayout.LayoutParams).behavior != null && impl.m()) {
                        break
                    }
                }
            }

            // Any change to the stored insets asks for a new layout pass.
            coordinatorLayout.requestLayout()
        }
        return insets
    }

    // The text helper is told i(false) only when m accepts the new typeface.
    override fun i(typeface: Typeface) {
        val textHelper = value as s5.b_2
        if (textHelper.m(typeface)) {
            textHelper.i(false)
        }
    }

    override fun onManyCancellations() {
        driverOnTheWayController.send(CancellationEvent.NOTIFY_MANY_CANCELLATIONS)
    }

    override fun k(state: Int) {

    }

    // Subtracts I() from n on the list target, so 500 and 20 give 480.
    override fun l() : Int {
        return listTarget.n  - listTarget.I()
    }

    override fun onCancellationFee(fee: Amount) {
        driverOnTheWayController.sendWith(CancellationEvent.NOTIFY_CANCELLATION_FEE, fee)
    }

    // Cancels the order before closing the controller.
    override fun onCancelled() {
        val controller = driverOnTheWayController
        (controller.order as OrderController).cancel()
        controller.close()
    }

    // When container.a.a.p() is true, panel 108 is closed; otherwise it is opened only if
    // onPreparePanel for panel 0 returns true.
    override fun o(k: n.k) {
        val toolbarShowing = container.a.a.p()
        val callback = container.b
        if (toolbarShowing) {
            callback.onPanelClosed(108, k)
        } else if (callback.onPreparePanel(0, null, k)) {
            callback.onMenuOpened(108, k)
        }
    }

    override fun onReasonChoice(alternatives: ArrayList<*>) {
        driverOnTheWayController.sendWith(CancellationEvent.NOTIFY_CANCELLATION_REASON_CHOICE, alternatives)
    }

    override fun q(position: Int): View? = listTarget.u(position)

    override fun r(child: View) : Int {
        val lp = child.layoutParams as i2.H_2
        return i2.G_2.B(child) + lp.rightMargin
    }

    override fun onWorkingChanged(working: Boolean) {
        driverOnTheWayController.sendWith(CancellationEvent.SET_WORKING, working)
    }

    override fun t(rTLCaretXCoord: Int, rTLCaretSlopeInv: Float) {

    }

    override fun onSuccess(result: Any?) {

    }

    // Hands the stream out once: value is cleared, so a second call returns null.
    fun takeStream() : InputStream? {
        val stream = value as InputStream?
        value = null
        return stream
    }

    // Every session method locks this object and expects a HashMap in value, as the kind 18
    // constructor creates.
    @Synchronized
    fun getSessionFor(accessTokenAppIdPair: r3.b_2): r3.q_2? {
        return (value as HashMap<Any?, Any?>)[accessTokenAppIdPair] as r3.q_2?
    }

    // On a miss a session is built only when B7.l_2.K returns identifiers for the context from
    // q3.j.a(); otherwise null is returned and nothing is stored. A hit or a new session is
    // written to the map under the key and returned.
    @Synchronized
    fun getOrCreateSession(
        accessTokenAppIdPair: r3.b_2
    ): r3.q_2? {
        val map = value as HashMap<Any?, Any?>
        var session = map[accessTokenAppIdPair] as r3.q_2?
        if (session == null) {
            val context = q3.j.a()
            val attributionIdentifiers = B7.l_2.K(context)
            if (attributionIdentifiers != null) {
                session = r3.q_2(attributionIdentifiers, w2.B_2.g(context))
            }
        }

        if (session == null) {
            return null
        }

        map[accessTokenAppIdPair] = session
        return session
    }

    // Adds up the size of c for every session, locking each session in turn; a session flagged by
    // J3.a_2.b, or whose read throws, counts as 0, and the throw is passed to J3.a_2.a.
    @Synchronized
    fun getEventCount(): Int {
        var result = 0
        for (session in (value as HashMap<Any?, Any?>).values as Collection<r3.q_2>) {
            val size = synchronized(session) {
                if (!J3.a_2.b(session)) {
                    try {
                        session.c.size
                    } catch (e: Throwable) {
                        J3.a_2.a(session, e)
                        0
                    }
                } else {
                    0
                }
            }
            result += size
        }
        return result
    }

    // Returns the map's live key view rather than a snapshot.
    @Synchronized
    fun getKeys(): Set<*> {
        return (value as HashMap<Any?, Any?>).keys
    }

    // Reads the entries of persistedEvents.a unless J3.a_2.b flags it; a throw is passed to
    // J3.a_2.a. Each entry's events are added in list order to the session for its key, which is
    // created when needed, and a key without an obtainable session drops its events.
    @Synchronized
    fun flushEvents(persistedEvents: r3.p_2) {
        val crashing = J3.a_2.b(persistedEvents)
        var entries: Set<Map.Entry<*, *>>? = null
        if (!crashing) {
            try {
                entries = persistedEvents.a.entries
            } catch (e: Throwable) {
                J3.a_2.a(persistedEvents, e)
            }
        }
        // If the entries were skipped or failed to load, the method returns with no changes.
        for (entry in entries ?: return) {
            val session = getOrCreateSession(entry.key as r3.b_2)
            if (session != null) {
                for (event in entry.value as List<*>) {
                    session.a(event as r3.e_2)
                }
            }
        }
    }

    // Writes the interface token, a callback wrapping the task source and the stored request into
    // a new Parcel, then passes it to the service with code 6; parcels are read by position, so
    // the order of these writes matters.
    override fun accept(s: Any?, d: Any?) {
        val client: n4.e_2 = s as s4.j
        val source = d as TaskCompletionSource<*>
        val callback = s4.h_2(source)
        val service: A4.a_2 = client.t() as s4.f_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.c)
        C4.a_2.c(parcel, callback)
        C4.a_2.c(parcel, value as s4.b_2)
        service.c(parcel, 6)
    }

    // Kind 4 treats o1 as a status result. On success it refreshes the order only while the
    // presenter's state ordinal is 1 or 2. On failure it either asks for confirmation with the fee
    // or clears the pending status and reports the failure. Every other kind treats o1 as an error
    // and logs it with the simple class name of value.
    override fun accept(o1: Any) {
        when (kind) {
            4 -> {
                val result = o1 as StatusUpdateResult
                val succeeded = result.success
                val presenter = value as OrderStatusPresenter
                if (succeeded) {
                    val ordinal = presenter.state.ordinal
                    if (ordinal == 1 || ordinal == 2) {
                        presenter.orderManager.refresh()
                    }
                } else {
                    val policy = presenter.cancellationPolicy
                    val feeApplicable = result.feeApplicable
                    if (policy.requiresFeeConfirmation(presenter.orderManager.getOrder(), feeApplicable)) {
                        presenter.sendWith(OrderEvent.REQUEST_CONFIRM_CANCELLATION_WITH_FEE, result.fee)
                    } else {
                        presenter.pendingStatus = null
                        presenter.send(OrderEvent.NOTIFY_ORDER_STATUS_UPDATE_FAILED)
                    }
                }
            }
            else -> {
                val error = o1 as Throwable
                val logger = DetectionSchedulers.logger
                val checkName = value!!.javaClass.simpleName
                val message = "Error on checking emulator on: $checkName, error: $error"
                logger.error(RuntimeException(message))
            }
        }
    }

    // The callback is removed from the registry's set while holding the registry's lock.
    fun removeAccessTokenCallback() {
        val registration = value as PlatformRegistration
        val registry = registration.registry as CallbackRegistry
        val callback = registration.callback
        synchronized(registry) {
            (registry.callbacks as LinkedHashSet<Any?>).remove(callback)
        }
    }

    // Removes only the first weak reference that points to this activity, then detaches the
    // listener held in aggregator.d from the activity's window.
    fun removeActivity(activity: Activity) {
        val aggregator = value as k4.n_2
        val activities = aggregator.c as ArrayList<Any?>
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next() as WeakReference<*>
            if (reference.get() === activity) {
                activities.remove(reference)
                break
            }
        }
        activity.window.removeOnFrameMetricsAvailableListener(aggregator.d as k1.n_2)
    }

    // If a child exists at the index, recyclerView.o runs on it and its animation is cleared;
    // removeViewAt then runs even when getChildAt returned null.
    fun removeViewAt(index: Int) {
        val recyclerView = value as RecyclerView
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            recyclerView.o(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }
}
