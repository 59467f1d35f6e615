/*
 * Adapts one object to many callback interfaces: the integer kind picks the branch in shared
 * methods, and target holds the single object each callback works on. The secondary constructors
 * set kind and target together. Kind 9 points target at a settings file, and 11 and 14 keep the
 * given provider or logger. Kind 15 stores a lazy value, 24 an AtomicLong, 29 leaves target null,
 * and any other one-argument kind stores a Date. Every method casts target to the type it needs
 * without checking kind, so calling a method on an instance built for another kind throws
 * ClassCastException. The RxJava callbacks forward to the observer held in a jg.d_2 target, and
 * the cancellation callbacks post commands to an OrderFragment target.
 */
package app.orders2

import android.graphics.Typeface
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import cancellation.CancellationListener
import captcha.CaptchaNetworkException
import captcha.ModuleUnavailableException
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import commands.OrderCommand
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import model.Amount
import o.A0_2
import o.T0_2
import org.json.JSONObject
import vf.H0_2
import vf.O0_2
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject

class CallbackAdapter : cancel.OrderActions, MaybeObserver<Any>, k5.a_2, A0_2, n.i_2,
    com.google.android.gms.common.api.internal.q_2, Function<Any, Any>,
    com.google.android.gms.common.api.internal.n_2, v5.a_2, f.b_2<Any?>, vf.t0_2, O0_2, H.c_2 {

    /**
     * Selects the branch in f, o, onFailure and onSuccess; every other method ignores it.
     */
    val kind: Int
    /**
     * The object every callback acts on; it is a mutable plain Java field, so it can be replaced
     * after construction.
     */
    @JvmField var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(fileStore: m6.c_2) {
        this.kind = 9
        // fileStore.c is cast to File and used as the parent directory; readCachedSettings later
        // reads the resulting file.
        target = File((fileStore.c as File), "com.crashlytics.settings.json")
    }

    constructor(transportFactoryProvider: P6.b_2) {
        this.kind = 11
        target = transportFactoryProvider
    }

    constructor(loggerImpl: r3.j) {
        this.kind = 14
        target = loggerImpl
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Read by startTrace and setPerformanceEnabled; the initializer runs on the first read
            // only.
            15 -> target = lazy(Lb.c_2(7))
            // Counter that e() increments.
            24 -> target = AtomicLong()
            29 -> {
            }
            else -> target = Date()
        }
    }

    /**
     * Forwards to the downstream observer kept in target's b field, as onComplete and the kind-1
     * branch of onSuccess also do.
     */
    override fun onError(error: Throwable) {
        ((target as jg.d_2).b as MaybeObserver<Any?>).onError(error)
    }

    /**
     * Completes the listener's task from the status read from target. Status 4 sets true; 3 or 5
     * set false; in both cases api.c is then called with 27306. Any other status returns without
     * touching either. For example, status 5 fails the first check, passes the status-5 check and
     * falls through to trySetResult(false). Because trySetResult is used, an already completed
     * task keeps its first result.
     */
    override fun q(value: Any?) {
        val listener = value as L4.l_2
        val status = (target as r4.d_2).b
        val completion = listener.a
        val api = listener.b
        if (status != 3) {
            if (status == 4) {
                completion.trySetResult(true)
                api.c(u3.i_2.f(listener, L4.l_2::class.java.simpleName), 27306)
                return
            }
            if (status != 5) {
                return
            }
        }
        completion.trySetResult(false)
        api.c(u3.i_2.f(listener, L4.l_2::class.java.simpleName), 27306)
    }

    /**
     * Requires the provider from the kind-11 constructor. Each call fetches the factory and builds
     * a transport named FIREBASE_APPQUALITY_SESSION with JSON encoding and the transformer
     * lb.s_2(this, 14). It then passes the event, wrapped with P3.d_2.DEFAULT, to that transport's
     * j call.
     */
    fun sendSessionEvent(sessionEvent: q7.E_2) {
        val factory = (target as P6.b_2).get() as P3.f_2
        val encoding = P3.c_2("json")
        val transform = lb.s_2(this, 14)
        (factory as S3.q_2).a("FIREBASE_APPQUALITY_SESSION", encoding, transform)
            .j(P3.a_2(sessionEvent, P3.d_2.DEFAULT, null), Q6.g_2(9))
    }

    /**
     * Returns null when the file is missing and also when reading or parsing throws, because the
     * exception is only logged; callers cannot tell these cases apart from the result.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        var fileInputStream: FileInputStream? = null
        var json: JSONObject? = null
        try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            } else {
                fileInputStream = FileInputStream(file)
                val cachedSettings = g6.g_2.i(fileInputStream)
                // Content that is not a JSON object makes this constructor throw, and the catch
                // below turns that into a null result.
                json = JSONObject(cachedSettings)
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // The stream is closed on every path, also when it was never opened
            g6.g_2.b(fileInputStream, "Error while closing settings cache file.")
        }
        return json
    }

    /**
     * Requires the kind-15 lazy target. The returned trace has already been started, so the caller
     * only has to stop it.
     */
    fun startTrace(name: String): Trace {
        // Reading the lazy value initializes the performance instance
        (target as Lazy<*>).value as X6.c_2
        val traceMetric = Trace(
            name,
            h7.f_2.h0,
            V4.G_2(11),
            Y6.c_2.a(),
            GaugeManager.getInstance()
        )
        traceMetric.start()
        return traceMetric
    }

    /**
     * All work runs while holding the performance instance's monitor, so concurrent calls take
     * effect one at a time. If T5.h_2.c() throws IllegalStateException, the call returns with
     * nothing stored or logged. When performance.b.g() is true, nothing is stored either.
     * Otherwise the flag is saved under "isEnabled" and kept in performance.c.
     */
    fun setPerformanceEnabled(z: Boolean) {
        val performance = (target as Lazy<*>).value as X6.c_2
        val enabled: Boolean? = z
        synchronized(performance) {
            try {
                T5.h_2.c()
            } catch (e: IllegalStateException) {
                return
            }
            if (performance.b.g()) {
                val logger = X6.c_2.d
                if (logger.b) {
                    Log.i("FirebasePerformance", "Firebase Performance is permanently disabled")
                }
            } else {
                val config = performance.b
                if (!config.g()) {
                    Z6.c_2.v()
                    config.c.g("isEnabled", java.lang.Boolean.TRUE == enabled)
                }
                performance.c = enabled
                if (java.lang.Boolean.TRUE == enabled) {
                    val logger = X6.c_2.d
                    if (logger.b) {
                        Log.i("FirebasePerformance", "Firebase Performance is Enabled")
                    }
                } else if (java.lang.Boolean.FALSE == performance.c) {
                    val logger = X6.c_2.d
                    if (logger.b) {
                        Log.i("FirebasePerformance", "Firebase Performance is Disabled")
                    }
                }
            }
        }
    }

    fun setDetailsVisible(z: Boolean) {
        // Passes holder.E and the flag to holder.Y.q.
        val holder = target as H0_2
        holder.Y.q(holder.E, z)
    }

    override fun onComplete() {
        ((target as jg.d_2).b as MaybeObserver<Any>).onComplete()
    }

    override fun accept(o1: Any?, o2: Any?) {
        val client: n4.e_2 = o1 as p4.c_2
        @Suppress("UNCHECKED_CAST")
        val source = o2 as TaskCompletionSource<Any?>
        val proxy: A4.a_2 = client.t() as p4.a_2

        // The parcel starts with the proxy's interface token, then 0 for a null request, or 1
        // followed by the request's own parcel form.
        val parcel: Parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.c)
        C4.a_2.a
        val request = target as n4.p_2?
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            // Transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so transact does not
            // wait for a reply.
            proxy.b.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even if transact throws. In that case the line below is
            // skipped, and the task is left incomplete.
            parcel.recycle()
        }
        source.setResult(null)
    }

    /**
     * Maps a failure to a failed Single, choosing the exception type from the unwrapped cause's
     * message, compared without regard to case. A CancellationException is replaced by its cause
     * when it has one; any other error is checked as is. For example, a CancellationException
     * whose cause says "network error" yields CaptchaNetworkException, which wraps the outer
     * CancellationException rather than the cause. An unmatched message fails with the original
     * error unchanged.
     */
    override fun apply(o1: Any): Any {
        val error = o1 as Throwable
        val cause = if (error is CancellationException) error.cause ?: error else error
        val single: Single<Any>
        if ("Network Error".equals(cause.message, true)) {
            single = Single.error(CaptchaNetworkException(error))
        } else if ("Package name not allowed".equals(cause.message, true)) {
            single = Single.error(ModuleUnavailableException(error))
        } else if ("Site key invalid".equals(cause.message, true)) {
            single = Single.error(ModuleUnavailableException(error))
        } else {
            single = Single.error(error)
        }
        return single
    }

    override fun onSubscribe(disposable: Disposable) {
        // setOnce stores the disposable only if none is held yet; a second call disposes the new
        // one and reports the violation to RxJavaPlugins.
        io.reactivex.rxjava3.internal.disposables.DisposableHelper.setOnce(target as jg.d_2, disposable)
    }

    /**
     * Emits to the subject's current subscribers only; with none subscribed, the value is dropped.
     */
    override fun g(value: Any?) {
        (target as PublishSubject<Any?>).onNext(value)
    }

    override fun onCancellationError() {
        ((target as OrderFragment).post(OrderCommand.NOTIFY_CANCELLATION_ERROR))
    }

    override fun onAmountMismatch() {
        ((target as OrderFragment).post(OrderCommand.NOTIFY_CANCELLATION_ERROR))
    }

    override fun onCustomReason() {
        ((target as OrderFragment).post(OrderCommand.NOTIFY_CANCELLATION_REASON_CUSTOM))
    }

    /**
     * Adds 1 to the counter from the kind-24 constructor.
     */
    override fun e() {
        (target as AtomicLong).getAndAdd(1L)
    }

    /**
     * For kind 7, returns true only when the toolbar's y0.a() is true or the fallback listener
     * chain reports the item as selected. A null s0 listener gives false. Any other kind always
     * returns false.
     */
    override fun f(menu: n.k, item: MenuItem): Boolean {
        return when (kind) {
            7 -> {
                val listener = (target as ActionMenuView).s0
                var handled = false
                if (listener != null) {
                    val toolbar = (listener as o.j).a as Toolbar
                    val consumed = if (toolbar.y0.a()) {
                        true
                    } else {
                        val itemClickListener: T0_2? = toolbar.A0
                        if (itemClickListener != null) {
                            ((itemClickListener as S7.g_2).b as app.ui3.F_2).b.a.onMenuItemSelected(0, item)
                        } else false
                    }
                    if (consumed) {
                        handled = true
                    }
                }
                handled
            }
            else -> {
                (target as Toolbar).G0
                false
            }
        }
    }

    override fun i(typeface: Typeface?) {
        val helper = target as s5.b_2
        // helper.i(false) runs only when helper.m returns true for the typeface; a null typeface
        // is passed to m as is.
        if (helper.m(typeface)) {
            helper.i(false)
        }
    }

    override fun onManyCancellations() {
        (target as OrderFragment).post(OrderCommand.NOTIFY_MANY_CANCELLATIONS)
    }

    /**
     * Removes only the callbacks that r posted with this menu as their token, so callbacks for
     * other menus stay queued.
     */
    override fun k(menu: n.k, menuItem: n.m_2) {
        (target as n.e_2).f.removeCallbacksAndMessages(menu)
    }

    override fun onCancellationFee(fee: Amount) {
        ((target as OrderFragment).postWithData(OrderCommand.NOTIFY_CANCELLATION_FEE, fee))
    }

    /**
     * The order is marked cancelled before the screen finishes.
     */
    override fun onCancelled() {
        val screen = target as OrderFragment
        screen.order.markCancelled()
        screen.finish()
    }

    /**
     * Kind 7 forwards to the menu view's n0 callback when it is set. For any other kind, every
     * provider in y0.b gets s() unless the presenter exists and its h() returns true. The G0
     * callback is forwarded afterwards in either case. The list is copy-on-write, so providers
     * added during the loop are not visited.
     */
    override fun o(menu: n.k) {
        when (kind) {
            7 -> {
                val callback = (target as ActionMenuView).n0
                if (callback != null) callback.o(menu)
            }
            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.a.l0
                if (presenter == null || !presenter.h()) {
                    for (provider in toolbar.y0.b as CopyOnWriteArrayList<*>) {
                        (provider as androidx.fragment.app.B_2).a.s()
                    }
                }
                val callback = toolbar.G0
                if (callback != null) callback.o(menu)
            }
        }
    }

    /**
     * Kind 27 works under the session.a lock: it always calls p(), but logs a warning and calls
     * session.b() only for states 3, 5 or 6 and only when the error is not a cancellation. Other
     * kinds call m() on the session, then on each entry of repository.r() that comes before it; if
     * the session is not in that list, every entry gets m(). Finally the session is removed from
     * repository.e while holding repository.b.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            27 -> {
                val session = target as w.E_2
                synchronized(session.a) {
                    (session.e.a as w.P_2).p()
                    val state = w.l_2.h(session.l)
                    if ((state == 3 || state == 5 || state == 6) && error !is CancellationException) {
                        val message = "Opening session with fail " + w.l_2.j(session.l)
                        if (We.b_2.u(5, "CaptureSession")) {
                            Log.w("CaptureSession", message, error)
                        }
                        session.b()
                    }
                }
            }
            else -> {
                val session = target as w.P_2
                session.m()
                val repository = session.b
                @Suppress("UNCHECKED_CAST")
                for (other in repository.r() as ArrayList<w.P_2>) {
                    if (other === session) break
                    other.m()
                }
                synchronized(repository.b) {
                    @Suppress("UNCHECKED_CAST")
                    (repository.e as LinkedHashSet<Any?>).remove(session)
                }
            }
        }
    }

    /**
     * Only kind 1 forwards the value; every other kind drops it.
     */
    override fun onSuccess(value: Any) {
        when (kind) {
            1 -> ((target as jg.d_2).b as MaybeObserver<Any?>).onSuccess(value)
            else -> {
            }
        }
    }

    override fun onReasonChoice(reasons: ArrayList<*>) {
        (target as OrderFragment).postWithData(OrderCommand.NOTIFY_CANCELLATION_REASON_CHOICE, reasons)
    }

    override fun r(menu: n.k, menuItem: n.m_2) {
        val popup = target as n.e_2
        val handler: Handler = popup.f
        // A null token matches every callback, so any pending step for any menu is cancelled
        // first.
        handler.removeCallbacksAndMessages(null)
        val infos: ArrayList<*> = popup.v
        val size = infos.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as n.d_2).b) {
                break
            }
            ++index
        }
        // If menu is not found among popup.v by identity, nothing is posted.
        if (index == -1) {
            return
        }
        index++
        val nextInfo = if (index < infos.size) infos[index] as n.d_2 else null
        val runnable = V4.w0_2(this, nextInfo, menuItem, menu, 8)
        val time = SystemClock.uptimeMillis() + 200L
        // Runs 200 ms of uptime later, with menu as the token so that k can cancel it.
        popup.f.postAtTime(runnable, menu, time)
    }

    /**
     * The flag is boxed into a Boolean so it can travel as command data.
     */
    override fun onWorkingChanged(z: Boolean) {
        ((target as OrderFragment).postWithData(OrderCommand.SET_WORKING, java.lang.Boolean.valueOf(z)))
    }
}
