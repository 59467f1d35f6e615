/*
 * Adapts one class to many callback and action interfaces: the integer kind set by a constructor
 * picks the behaviour, and target holds the object that behaviour casts and forwards to.
 * Constructors either store a caller's target or build one from their arguments. Most methods
 * ignore kind and simply cast target, so calling a method whose expected target type differs from
 * the stored one throws ClassCastException. The side-menu branch of apply reads and writes screen
 * state through the private extension properties at the end of the file. Crashlytics breadcrumbs
 * depend on order: e must store a receiver before q writes anything.
 */
package app.bridge

import R2.h_2
import V2.D_2
import V2.E_2
import V4.K1_2
import V4.S1_2
import V4.W_2
import V4.t0_2
import V4.w0_2
import Z.C0_2
import Z.Y_2
import android.app.Service
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.J_2
import androidx.fragment.app.K_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import calendar.CalendarExporter
import com.google.android.gms.internal.measurement.j0_2
import com.google.android.gms.internal.measurement.k0_2
import com.google.android.gms.internal.measurement.o0_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.AppBarLayout
import android.text.TextUtils as TextUtil
import com.lanviren.taxi.driver.R
import util.Tuple
import credit.CreditConfig
import driver.DriverHomeActions
import home.DriverHome
import home.DriverHomeBase
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.Objects
import java.util.Optional
import jobs.ActiveJob
import jobs.CreditBalance
import jobs.JobQueue
import data.LevelsData as LadderStatus
import launch.ActivityLauncher as IntentLauncher
import mappers.MapFunction
import prefs.HintCounter
import org.json.JSONException
import org.json.JSONObject
import preorder.PreorderEvent
import recording.RecordingRepository
import recording.RepositoryAction
import recording.StoreAction
import sidemenu.SideMenuItem
import app.orders2.ScreenEventHandler as SideMenuItemsBuilder
import app.orders2.MainMenuScreen as SideMenuViewModel
import storage.RecordingStore
import tracking.TrackingState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableCache
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

// Each instance plays the role selected by kind; target holds the state for that role.
class Dispatcher :
    m3.a_2<Any>,
    V2.r_2<Any, Any>,
    V2.a_2<Any>,
    O2.b_2<Any>,
    D_2<Any>,
    S1_2,
    DriverHomeActions,
    androidx.lifecycle.H_2<androidx.lifecycle.w_2>,
    f.b_2<f.a_2>,
    Function<Any, Any>,
    e6.b_2,
    f6.a_2,
    x1.u_2,
    SuccessContinuation<o6.a_2, Void>,
    SingleObserver<Any>,
    n.v_2 {

    /**
     * Fixed at construction; only apply and k branch on it, while every other method relies solely
     * on the runtime type of target.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable after construction: e overwrites it with the breadcrumb receiver, and q treats a
     * null value as nothing to do.
     */
    @JvmField
    var target: Any? = null

    /**
     * The Boolean is never read; it only gives this overload a different signature from
     * constructor(kind: Int), and target stays null.
     */
    constructor(kind: Int, dummy: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Always kind 2; target is built from the context by N1.m_2 with 1.
     */
    constructor(context: Context) {
        kind = 2
        target = N1.m_2(context, 1)
    }

    /**
     * Nests instances: Dispatcher(10) gets a Dispatcher(5) as target, whose own target takes the
     * else branch, so k on the kind 10 instance wraps that kind 5 Dispatcher.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> target = Dispatcher(5)
            else -> target = V2.n_2<Any, Any>(500L)
        }
    }

    /**
     * Always kind 16; get casts target back to S9.f_2, so only instances from this constructor can
     * serve get.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) {
        kind = 16
        target = S9.f_2(store, factory, W1.a_2.b)
    }

    /**
     * Always kind 26; the String is never read, and then reads the core's e field.
     */
    constructor(crashlyticsCore: g6.j, unused: String) {
        kind = 26
        target = crashlyticsCore
    }

    fun getEventTracker(): W_2 {
        val tracker = t0_2.a(target as Service, null, null).w
        t0_2.e(tracker)
        return tracker
    }

    /**
     * Builds h_2 from target's c and d fields, casting each to its expected type; a target of
     * another type throws ClassCastException before anything is built.
     */
    override fun a(): Any {
        val holder = target as N5.h_2
        return h_2(holder.c as l4.j, holder.d as H6.f_2)
    }

    /**
     * Kind 20 spreads a two-element array into target's BiFunction; every other kind treats the
     * input as the seven-element side-menu tuple and returns the list of menu items.
     */
    override fun apply(o: Any): Any = when (kind) {
        20 -> {
            val values = o as Array<Any?>
            // An array of any other length fails fast, e.g. three elements throws "Array of size 2
            // expected but got 3".
            if (values.size != 2) throw IllegalArgumentException(
                "Array of size 2 expected but got ${values.size}"
            )
            (target as BiFunction<Any?, Any?, Any>).apply(values[0], values[1])
        }
        else -> {
            val values = o as Array<Any?>
            if (values.size != 7) throw IllegalArgumentException(
                "Array of size 7 expected but got ${values.size}"
            )
            // Callers must pack positions 1 to 5 in this order: ladder status, feedback flag,
            // update version, credit config, credit balance.
            val ladderStatus = values[1] as Optional<LadderStatus>
            val showFeedback = values[2] as Boolean
            val updateVersion = values[3] as Optional<String>
            val creditConfig = values[4] as Optional<CreditConfig>
            val creditBalance = values[5] as Optional<CreditBalance>
            val builder = target as SideMenuItemsBuilder
            val viewModel: SideMenuViewModel = builder.viewModel
            val items = LinkedList<Tuple>()
            // Falls back to 0.0f when there is no profile; PROFILE is always the first item, and
            // its rating is kept only when positive, e.g. 4.8f stays while 0.0f becomes null.
            val rating = viewModel.getProfile().map(MapFunction(3)).map(MapFunction(5)).orElse(0.0f) as Float
            items.add(Tuple(SideMenuItem.PROFILE, if (rating > 0.0f) rating else null))
            // hasLadder writes the screen's menuVisible flag, so the presence of a ladder status
            // also sets that flag, even when the rank turns out to be null.
            viewModel.hasLadder = ladderStatus.isPresent
            if (viewModel.hasLadder) {
                val status = ladderStatus.get()
                val rank = status.rank
                // A status without a current level adds no ladder item.
                if (rank != null) {
                    val hints = viewModel.onboardingHints
                    // While the hint has been counted fewer than 10 times, the ladder item carries
                    // true in place of the since timestamp, e.g. count 3 gives Tuple(rank, true)
                    // and count 10 gives Tuple(rank, since).
                    val shownCount = (hints.target as HintCounter).count("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT")
                    val ladderItem = SideMenuItem.LADDER
                    if (shownCount < 10) {
                        items.add(Tuple(ladderItem, Tuple(rank, true)))
                    } else {
                        items.add(Tuple(ladderItem, Tuple(rank, status.timestamp)))
                    }
                }
            }
            val creditDismissed = viewModel.creditBadge.dismissed
            // Credit is listed only when the config is present and enabled; a balance alone never
            // adds it, and an absent balance is passed as null beside the inverted dismissed flag.
            if (creditConfig.isPresent && creditConfig.get().enabled) {
                val balance = creditBalance.orElse(null)
                items.add(Tuple(SideMenuItem.CREDIT, Tuple(balance, !creditDismissed)))
            }
            // Recent jobs and settings are added unconditionally, so the list always holds at
            // least profile, recent jobs and settings.
            items.add(Tuple(SideMenuItem.RECENT_JOBS, null))
            items.add(Tuple(SideMenuItem.SETTINGS, null))
            if (showFeedback) {
                items.add(Tuple(SideMenuItem.FEEDBACK, null))
            }
            // The version is stored into menuSearchText through availableUpdate; an absent or
            // empty string adds no update item. The final order is profile, ladder, credit, recent
            // jobs, settings, feedback, update.
            viewModel.availableUpdate = updateVersion.orElse(null)
            if (!TextUtil.isEmpty(viewModel.availableUpdate)) {
                items.add(Tuple(SideMenuItem.UPDATE_AVAILABLE, null))
            }
            items
        }
    }

    /**
     * With onError and onSuccess, this adapts a SingleObserver onto target's CompletableObserver:
     * subscription and errors pass through, and the success value is dropped.
     */
    override fun onSubscribe(disposable: Disposable) {
        (target as CompletableObserver).onSubscribe(disposable)
    }

    /**
     * allMenusAreClosing is ignored; only the menu is forwarded to target's s.
     */
    override fun c(menu: n.k, allMenusAreClosing: Boolean) {
        (target as i.y_2).s(menu)
    }

    /**
     * With no appId, a warning goes through the service's log and nothing is queued; if the
     * service is also null, the call does nothing at all. With an appId, a w0_2 built from this
     * and the arguments is handed to zzl().D.
     */
    override fun d(appId: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val logger = target as K1_2
        if (empty) {
            val service = logger.Z
            if (service != null) {
                val log = service.w
                t0_2.e(log)
                log.i.a(name, "AppId not known when logging event")
                return
            }
        } else {
            logger.zzl().D(w0_2(this, appId, name, params))
        }
    }

    /**
     * Replaces target, so later q calls send breadcrumbs to this receiver and a null receiver
     * turns them off; the debug line is written only when the tag is loggable at level 3, DEBUG.
     */
    override fun e(receiver: g6.o_2?) {
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun finishPending() {
        (target as DriverHome).session().finish()
    }

    /**
     * Takes the oldest pending record from manager.C. If none is queued, or the fragment found
     * through the record's who no longer exists, it only warns and the result is dropped;
     * otherwise the fragment gets info.b with the result's a and b.
     */
    override fun g(result: f.a_2) {
        val manager: J_2 = target as K_2
        val info = manager.C.pollFirst() as androidx.fragment.app.G_2?
        if (info == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
        } else {
            val who = info.a
            val fragment = manager.c.r(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            } else {
                val resultCode = result.a
                fragment.R(info.b, resultCode, result.b)
            }
        }
    }

    override fun h(view: View, insets: x1.w0_2): x1.w0_2 {
        val appBar = target as AppBarLayout
        // Insets are stored only when the app bar fits system windows; otherwise null is stored.
        // Either way, the incoming insets are returned unchanged.
        val appliedInsets: x1.w0_2? = if (appBar.fitsSystemWindows) {
            insets
        } else {
            null
        }
        // Layout is requested only when the stored value changes, so repeated identical insets
        // cause no relayout.
        if (!Objects.equals(appBar.i, appliedInsets)) {
            appBar.i = appliedInsets
            // Drawing stays on only when n0 is set and topInset is positive.
            appBar.setWillNotDraw(!(appBar.n0 != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        return insets
    }

    /**
     * Reports the opening with 108 to target's window callback when there is one, and returns true
     * whether or not a callback exists.
     */
    override fun i(menu: n.k): Boolean {
        val callback = (target as i.y_2).Z.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Kind 4 wraps target's AssetManager, kind 7 wraps this instance, and any other kind wraps
     * target cast as a Dispatcher.
     */
    override fun k(factory: V2.w_2): V2.q_2<Any, Any> = when (kind) {
        4 -> V2.b_2(0, target as AssetManager, this)
        7 -> E_2(this)
        else -> W2.a_2(target as Dispatcher)
    }

    /**
     * Copies the stream into the file through a 65536-byte buffer borrowed from target's pool.
     * Returns true only when every chunk is written and the file closes without an IOException; an
     * IOException is logged at debug level and yields false.
     */
    override fun l(data: Any, file: File, options: O2.h_2): Boolean {
        val stream = data as InputStream
        val arrayPool = target as N9.b_2
        val buffer = arrayPool.d(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                output.write(buffer, 0, read)
            }
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // Closing again after success has any IOException swallowed; the finally block returns
            // the buffer to the pool on every path.
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            arrayPool.h(buffer)
        }
        return success
    }

    /**
     * Stops the location tracker, clears the route, speed and event recorders, then resets the
     * tracker with true; the reset branch of finishOrReset does the same but leaves the event
     * recorder untouched.
     */
    override fun resetTracking() {
        val home: DriverHomeBase = target as DriverHome
        val state: TrackingState = home.tracking
        state.locationTracker.stopped = true
        state.routeRecorder.clear()
        home.tracking.speedRecorder.clear()
        home.tracking.eventRecorder.clear()
        home.tracking.locationTracker.reset(true)
    }

    override fun getRecorder(): Completable {
        return (target as DriverHome).tracking.repository.flush()
    }

    /**
     * The route recorder is made inactive right away at call time, not on subscription.
     */
    override fun combineStreams(): Completable {
        val completables = arrayOfNulls<Completable>(2)
        val state: TrackingState = (target as DriverHome).tracking
        state.routeRecorder.active = false
        val repository: RecordingRepository = state.repository
        val flushAction = RepositoryAction(repository, 1)
        // Deferring means the repository action runs only when the result is subscribed.
        completables[0] = RxJavaPlugins.onAssembly(CompletableDefer(flushAction))
        val store: RecordingStore = repository.store
        completables[1] = repository.chain(StoreAction(store, 2), StoreAction(store, 3))
        // concatArray starts the store chain only after the deferred action completes, and an
        // error in either stops the sequence.
        val merged = Completable.concatArray(*completables.requireNoNulls())
        // The cache subscribes upstream once and replays the same completion or error to every
        // later subscriber, so the flush and store actions are not repeated.
        return RxJavaPlugins.onAssembly(CompletableCache(merged))
    }

    override fun onError(e: Throwable) {
        (target as CompletableObserver).onError(e)
    }

    /**
     * The Single's value is dropped and mapped to onComplete.
     */
    override fun onSuccess(value: Any) {
        (target as CompletableObserver).onComplete()
    }

    override fun p(uri: Uri): P2.e_2<Any> {
        return P2.n_2(1, uri, target as ContentResolver)
    }

    /**
     * Does nothing until e has set a receiver. The breadcrumb is the event JSON prefixed with
     * $A$:, e.g. name x with an empty bundle gives $A$:{"name":"x","parameters":{}}. Its time is
     * the current time minus core.d, and a JSON failure is logged while the breadcrumb is dropped.
     */
    override fun q(params: Bundle, name: String) {
        val receiver = target as g6.o_2?
        if (receiver != null) {
            try {
                val breadcrumb = "\$A\$:" + buildEventJson(params, name)
                val core = receiver.a
                val elapsed = System.currentTimeMillis() - core.d
                core.p.a.a(g6.n_2(core, elapsed, breadcrumb, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * A missing queue counts as zero jobs. Count 0 finishes the session, count 1 with an active
     * job finishes it, count 1 without an active job resets tracking, and count 2 or more resets
     * tracking.
     */
    override fun finishOrReset() {
        val home: DriverHomeBase = target as DriverHome
        val jobQueue: JobQueue? = home.session().jobQueue
        val activeJob: ActiveJob? = home.session().activeJob
        val jobCount = if (jobQueue != null) {
            jobQueue.count()
        } else {
            0
        }
        if (jobCount <= 1 && (activeJob != null || jobCount != 1)) {
            home.session().finish()
        } else {
            val state: TrackingState = home.tracking
            state.locationTracker.stopped = true
            state.routeRecorder.clear()
            home.tracking.speedRecorder.clear()
            home.tracking.locationTracker.reset(true)
        }
    }

    override fun s(manager: AssetManager, path: String): P2.e_2<Any> {
        return P2.k(manager, path, 1)
    }

    /**
     * The key is the default-key prefix plus the qualified name, so every request for one class
     * uses the same key; local and anonymous classes have no qualified name and throw.
     */
    fun <T : ViewModel> get(modelClass: Class<T>): T {
        val kClass = modelClass.kotlin
        val canonicalName = kClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return (target as S9.f_2).n(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    /**
     * Null settings still resolve to a successful task after a warning. Otherwise the result
     * completes only when both tasks from the core's controller e complete, and it fails if either
     * fails.
     */
    override fun then(settings: o6.a_2?): Task<Void> {
        val task: Task<Void>
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            task = Tasks.forResult<Void>(null)
        } else {
            val tasks = arrayOfNulls<Task<*>>(2)
            val controller = (target as g6.j).e
            tasks[0] = g6.l_2.a(controller)
            tasks[1] = controller.m.o(controller.e.a, null)
            task = Tasks.whenAll(*tasks)
        }
        return task
    }

    override fun u() {}

    /**
     * Acts only when an owner is present and N0 is set. The fragment's view must have no parent or
     * IllegalStateException is thrown, and it becomes R0's content only when R0 exists.
     */
    override fun v(owner: androidx.lifecycle.w_2?) {
        if (owner != null) {
            val dialogFragment = target as androidx.fragment.app.l_2
            if (dialogFragment.N0) {
                val view = dialogFragment.l0()
                if (view.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                if (dialogFragment.R0 != null) {
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d(
                            "FragmentManager",
                            "DialogFragment " + this + " setting the content view on " + dialogFragment.R0
                        )
                    }
                    dialogFragment.R0.setContentView(view)
                }
            }
        }
    }

    /**
     * When b() reports 1, this returns a state that is already true. Otherwise it returns a state
     * starting at false and registers a P1.c_2 built from that state and this through g.
     */
    fun loadConfig(): C0_2<Boolean> {
        val emojiCompat = N1.j.a()
        val state: C0_2<Boolean>
        if (emojiCompat.b() == 1) {
            state = A.d_2(true)
        } else {
            val loaded: Y_2<Boolean> = Z.d_2.z(false)
            emojiCompat.g(P1.c_2(loaded, this))
            state = loaded
        }
        return state
    }

    /**
     * The duplicate check and the add share the listeners lock, so a listener already stored as
     * the first of a pair only logs and returns, without registering twice.
     */
    fun registerMeasurementListener(listener: Y5.e_2) {
        val measurement = target as k0_2
        val listeners = measurement.e
        val wrapper: j0_2
        synchronized(listeners) {
            for (index in 0 until measurement.e.size) {
                if (listener == (measurement.e[index] as Pair<*, *>).first) {
                    Log.w(measurement.a, "OnEventListener already registered.")
                    return
                }
            }
            wrapper = j0_2(listener)
            measurement.e.add(Pair(listener, wrapper))
        }
        // Registers directly on h when h exists; any of the caught exceptions falls through to
        // scheduling an o0_2 through e, and a null h goes there straight away.
        if (measurement.h != null) {
            try {
                measurement.h.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: RemoteException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. "
                        + "Trying again on the dynamite thread.")
            } catch (e: BadParcelableException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. "
                        + "Trying again on the dynamite thread.")
            } catch (e: IllegalArgumentException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. "
                        + "Trying again on the dynamite thread.")
            } catch (e: IllegalStateException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. "
                        + "Trying again on the dynamite thread.")
            } catch (e: NetworkOnMainThreadException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. "
                        + "Trying again on the dynamite thread.")
            } catch (e: NullPointerException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. "
                        + "Trying again on the dynamite thread.")
            } catch (e: SecurityException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. "
                        + "Trying again on the dynamite thread.")
            } catch (e: UnsupportedOperationException) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. "
                        + "Trying again on the dynamite thread.")
            }
        }
        measurement.e(o0_2(measurement, wrapper, 2))
    }

    /**
     * Does nothing when the exporter or the event is null. Otherwise it writes a one-event
     * iCalendar file to the cache directory and opens it with a VIEW intent through a FileProvider
     * URI.
     */
    @Throws(IOException::class)
    fun addCalendarEvent(event: PreorderEvent?) {
        val exporter = target as CalendarExporter?
        if (exporter != null && event != null) {
            val context = exporter.context
            val file = File.createTempFile("preorder", ".ics", context.cacheDir)
            val note = event.note ?: ""
            val dateTime = event.dateTime
            val locale = Locale.US
            // SimpleDateFormat uses the default time zone and the pattern adds no zone suffix, so
            // start and end are written as device-local times.
            val start = SimpleDateFormat("yyyyMMdd'T'HHmmss", locale).format(Date(dateTime))
            // The calendar entry lasts 30 minutes.
            val end = SimpleDateFormat("yyyyMMdd'T'HHmmss", locale).format(Date(dateTime + 1800000L))
            // In this raw string, \n stays a literal backslash-n, which iCalendar reads as an
            // escaped line break in DESCRIPTION. trimIndent removes the shared indentation so each
            // property starts at column 0.
            file.writeText(
                """
            BEGIN:VCALENDAR
            VERSION:2.0
            BEGIN:VEVENT
            CLASS:PUBLIC
            DESCRIPTION:${event.address}\n$note\n
            DTSTART:$start
            DTEND:$end
            LOCATION:${event.address}
            SUMMARY;LANGUAGE=${Locale.getDefault()}:${event.name}
            END:VEVENT
            END:VCALENDAR
        """.trimIndent()
            )
            // The authority is the package name plus .fileprovider and has to match the
            // FileProvider the app declares, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.setDataAndType(uri, context.contentResolver.getType(uri))
            intent.addFlags(268435457)
            IntentLauncher.start(context, intent, R.string.error_no_calendar_app)
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(bundle: Bundle, name: String): String {
            val json = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            json.put("name", name)
            json.put("parameters", parameters)
            return json.toString()
        }
    }
}

// Dispatcher kind 21 gets MainMenuScreen's ScreenEventHandler (MainMenuScreen.java:212); the side-menu
// state it reads and writes lives on that screen.
private val SideMenuItemsBuilder.viewModel: SideMenuViewModel get() = this.screen
/**
 * Empty when the presenter has no driver info, which makes the rating in apply fall back to 0.
 */
private fun SideMenuViewModel.getProfile(): Optional<Any> {
    val session: app.dispatch3.DriverSessionPresenter = presenter()
    return Optional.ofNullable(session.driverInfo)
}
private var SideMenuViewModel.hasLadder: Boolean
    get() = menuVisible
    set(value) { menuVisible = value }
/**
 * apply casts this Dispatcher's target to HintCounter to read the hint count.
 */
private val SideMenuViewModel.onboardingHints: Dispatcher get() = hintStore
/**
 * apply reads dismissed from this value to decide whether the credit badge is shown.
 */
private val SideMenuViewModel.creditBadge: prefs.BadgeState get() = accountInfo.value as prefs.BadgeState
// The ladder status is the driver's levels (request "levels"): the rank is the current level, since when its time.
private val LadderStatus.rank: Int? get() = currentLevel
private val LadderStatus.timestamp: Long get() = since
private var SideMenuViewModel.availableUpdate: String?
    get() = menuSearchText
    set(value) { menuSearchText = value }
