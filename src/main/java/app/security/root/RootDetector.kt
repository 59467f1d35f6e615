/*
 * Detects whether the device is rooted, and also acts as one shared adapter for many unrelated
 * callback interfaces, most of which cast target to the type their role needs. The integer kind is
 * fixed at construction and chooses the branch inside multi-purpose methods such as zza, accept
 * and setFutureResult. Single-purpose methods ignore kind and assume target already has the right
 * type, so a mismatch shows up as a ClassCastException at the cast. isDeviceRooted runs its probes
 * in a fixed order and stops at the first hit. It relies on hasAnyPackage, which needs target to
 * be the application object, and on the companion's hasBinary.
 */
package app.security.root

import adapters.ArrayFunctionAdapter

import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Point
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.support.v4.media.session.b_2

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import app.callbacks.DismissType
import app.wiring.SystemChange

import appupdate.ContextHolder

import avatar.AvatarHolder

import binder.BaseProxy

import camera.PreviewSurfaceRequest
import camera.StateNotifyTask
import camera.SurfaceRequestHandler
import camera.TransformInfo
import camera.WrappedFrameReader

import camera2.CameraHandle

import camera2quirks.Camera2Quirks
import camera2quirks.DefaultQuirk
import camera2quirks.ValueQuirk

import camerabase.CallbackTask
import camerabase.DisplayModeProvider
import camerabase.FrameListener
import camerabase.FrameReader
import camerabase.ObserverEntry
import camerabase.ObserverSwapTask
import camerabase.OptionMap
import camerabase.OptionSet
import camerabase.Quirks
import camerabase.ValueHolder

import checks.Preconditions

import com.google.android.gms.common.api.internal.n_2
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.lanviren.taxi.driver.DriverApp
import com.lanviren.taxi.driver.widget.UserAvatarView
import com.scottyab.rootbeer.RootBeerNative

import compat.ContextExecutors

import concurrent.CompleterResolver
import concurrent.ResultCompleter

import devicequirks.CompatModeQuirk
import devicequirks.DeviceQuirks
import devicequirks.LegacyModeQuirk

import driver.bubble.AppUsageTracker
import driver.bubble.BubbleFeature
import driver.bubble.StringBuilding

import dynamic.WrappedObject

import emitters.EventEmitter

import errors.MapException

import events.EventListener

import executors.TaskExecutors

import fiamdisplay.FiamHolder

import fiamui.DismissListener
import fiamui.FiamLogger

import functional.ValueFunction

import functions.ArrayFunction

import futures.FutureChain
import futures.ListFuture

import guards.Guards

import handlers.MainCallback

import imaging.ImageCallback

import inappmessaging.EventSource
import inappmessaging.MessageCallbacks

import listeners.KindedListener

import location.LocationCallbackBridge

import logging.CameraLog

import maps.ProjectionProxy

import parcels.ParcelHelper

import preview.PreviewHost
import preview.PreviewRenderer
import preview.StreamStateObserver
import preview.SurfaceViewRenderer
import preview.TextureViewRenderer

import reactive.ValueConsumer

import registry.ListenerRegistry
import registry.RegistryListener

import rootcheck.RootConstants

import sessions.SessionHolder

import sources.EmitterSource

import tasks.DeferredTask

import text.Concat

import time.TimeUpdate

import updates.InstallListenerRegistry

import app.util.AppUtils

import verification.CheckResult

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.LinkedList
import java.util.NoSuchElementException
import java.util.Optional
import java.util.Scanner
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

// Shared implementation behind several callbacks; for the multi-purpose members, kind picks the behaviour.
class RootDetector : ValueConsumer, FrameListener, DismissListener, DisplayModeProvider, ImageCallback,
    n_2, CompleterResolver, ValueFunction, EmitterSource, Continuation<Any?, Any?>,
    SurfaceRequestHandler, EventListener {
    /**
     * Chooses the branch in the multi-purpose methods and never changes after construction, since
     * it is a val.
     */
    @JvmField
    val kind: Int

    /**
     * The object each role works on. Its expected type depends on which method is called and, for
     * some methods, on kind. Because it is a public var, it can be replaced after construction.
     */
    @JvmField
    var target: Any?

    companion object {
        @JvmField
        var instance: RootDetector? = null

        // Tries the name under every directory from RootConstants.binaryPaths() and does not stop
        // at the first match, so each location where the file exists gets its own debug log line.
        // The result is true if any location exists, and an empty path list gives false.
        @JvmStatic
        fun hasBinary(binaryName: String): Boolean {
            val paths = RootConstants.binaryPaths()
            var found = false

            for (path in paths) {
                // Used only for the log message; the existence test builds its own File from the
                // same two parts.
                val fileLocation = StringBuilding.join(path, binaryName)

                if (File(path, binaryName).exists()) {
                    AppUtils.logDebug("$fileLocation binary detected!")
                    found = true
                }
            }
            return found
        }
    }

    /**
     * General constructor that stores target and kind unchanged, with no check that the target
     * suits the kind.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind at 0 and keeps the concrete database as target.
     */
    constructor(workDatabase: WorkDatabase_Impl) {
        kind = 0
        target = workDatabase
        DatabaseInitializer(workDatabase, 3)
    }

    /**
     * Fixes kind at 16 with the database as target.
     */
    constructor(workDatabase: WorkDatabase) {
        kind = 16
        target = workDatabase
    }

    /**
     * Fixes kind at 1. Target becomes the value of the ValueQuirk found in quirks, or null when
     * quirks has none.
     */
    constructor(quirks: Quirks) {
        kind = 1
        val quirk = quirks.get(ValueQuirk::class.java) as ValueQuirk?
        if (quirk == null) {
            target = null
        } else {
            target = quirk.value
        }
    }

    /**
     * Builds the target from kind alone: 3 gives a plain object, 10 a ValueHolder with its own
     * lock object, 25 null, and 27 a SHA-256 MessageDigest. Any other kind gets the DefaultQuirk
     * from Camera2Quirks.all, which may be null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                target = Any()
                Handler(Looper.getMainLooper(), MainCallback(this, 0))
            }
            10 -> {
                val lock = Any()
                target = ValueHolder(lock)
            }
            25 -> {
                target = null
            }
            27 -> try {
                target = MessageDigest.getInstance("SHA-256")
            } catch (e: NoSuchAlgorithmException) {
                // The checked NoSuchAlgorithmException is wrapped, so constructing kind 27 either
                // yields a digest or throws MapException.
                throw MapException(e, "Not supported algorithm SHA-256", *arrayOfNulls<Any>(0))
            }
            else -> {
                target = Camera2Quirks.all.get(DefaultQuirk::class.java) as DefaultQuirk?
            }
        }
    }

    /**
     * With kind 11, target must be another RootDetector whose own target is a ContextHolder, and a
     * fresh InstallListenerRegistry is returned. Every other kind expects a ContextHolder directly
     * and returns its context.
     */
    override fun zza(): Any? {
        when (this.kind) {
            11 -> {
                val context = ((target as RootDetector).target as ContextHolder).context
                ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ")
                    .plus("AppUpdateListenerRegistry")
                IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                val registry = InstallListenerRegistry()
                HashSet<Any?>()
                context.applicationContext
                return registry
            }
            else -> {
                return (target as ContextHolder).context
            }
        }
    }

    // Checks root apps, su binaries, system properties, rw system mounts, build tags and the native probe.
    fun isDeviceRooted(): Boolean {
        // The method is one chain of nested ifs, so each probe runs only when all earlier ones
        // found nothing. The first hit falls through to return true, and only a fully clean run
        // reaches return false.
        val suPaths = Arrays.asList(*RootConstants.rootManagementApps)
        if (!hasAnyPackage(ArrayList(suPaths))) {
            val magiskPaths = ArrayList<String>()
            magiskPaths.addAll(Arrays.asList(*RootConstants.dangerousApps))
            if (!hasAnyPackage(magiskPaths) && !hasBinary("su")) {
                // Maps each property key to its bad value. A line counts only when it contains
                // both the key and that value in brackets.
                val dangerousProperties = HashMap<String, String>()
                dangerousProperties["ro.debuggable"] = "1"
                dangerousProperties["ro.secure"] = "0"

                var lines: Array<String>?
                var propProcess: Process? = null
                try {
                    // Reads the complete getprop output as one token, because the \A delimiter
                    // matches only at the start of input. Empty output throws
                    // NoSuchElementException, which is caught like an I/O failure and leaves lines
                    // null, so the property check then finds nothing.
                    val propStarted = Runtime.getRuntime().exec("getprop")
                    propProcess = propStarted
                    val inputStream: InputStream? = propStarted.inputStream
                    if (inputStream != null) {
                        lines = Scanner(inputStream).use { it.useDelimiter("\\A").next() }
                            .split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
                    } else {
                        lines = null
                    }
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    lines = null
                } catch (ex: NoSuchElementException) {
                    ex.printStackTrace()
                    lines = null
                } finally {
                    // The child process is destroyed whether reading worked or failed.
                    propProcess?.destroy()
                }

                var result = false
                if (lines != null) {
                    for (line in lines) {
                        for (key in dangerousProperties.keys) {
                            if (line.contains(key)) {
                                // For example, the getprop line "[ro.secure]: [0]" contains the
                                // key ro.secure and the text [0], so it counts as a hit.
                                val value = Concat.of("[", dangerousProperties[key], "]")
                                if (line.contains(value)) {
                                    AppUtils.logDebug("$key = $value detected!")
                                    result = true
                                }
                            }
                        }
                    }
                }

                if (!result) {
                    var mountPoints: Array<String>?
                    var mountProcess: Process? = null
                    try {
                        // Same whole-output read as for getprop, applied here to the mount table.
                        val mountStarted = Runtime.getRuntime().exec("mount")
                        mountProcess = mountStarted
                        val inputStream: InputStream? = mountStarted.inputStream
                        if (inputStream != null) {
                            mountPoints = Scanner(inputStream).use { it.useDelimiter("\\A").next() }
                                .split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
                        } else {
                            mountPoints = null
                        }
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        mountPoints = null
                    } catch (ex: NoSuchElementException) {
                        ex.printStackTrace()
                        mountPoints = null
                    } finally {
                        mountProcess?.destroy()
                    }

                    var foundDangerousMountPoints = false
                    if (mountPoints != null) {
                        for (mountPoint in mountPoints) {
                            // The line "/dev/block/dm-0 on /system type ext4 (rw,seclabel)" splits
                            // on single spaces into six fields. The third, /system, is compared
                            // with the paths, and the sixth, "(rw,seclabel)", holds the flags.
                            // Lines with fewer than six fields are only logged.
                            val parts = mountPoint.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (parts.size < 6) {
                                AppUtils.logWarn("Error formatting mount line: $mountPoint")
                            } else {
                                val devicePath = parts[2]
                                var flags = parts[5]
                                val dangerousPaths = RootConstants.readOnlyPaths
                                // Indexes the first seven entries of readOnlyPaths, so that array
                                // must hold at least seven or the loop throws
                                // ArrayIndexOutOfBoundsException.
                                for (i in 0 until 7) {
                                    val dangerousPath = dangerousPaths[i]
                                    if (devicePath.equals(dangerousPath, ignoreCase = true)) {
                                        // Once the parentheses are stripped, "(rw,seclabel)"
                                        // splits into rw and seclabel. An rw flag in any letter
                                        // case is a hit.
                                        flags = flags.replace("(", "").replace(")", "")
                                        val flagList = flags.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()

                                        for (flag in flagList) {
                                            if (flag.equals("rw", ignoreCase = true)) {
                                                AppUtils.logDebug("$dangerousPath path is mounted with rw permissions! $mountPoint")
                                                foundDangerousMountPoints = true
                                                // Leaves only the flag loop; the remaining paths and
                                                // mount lines are still scanned and may log further
                                                // hits.
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (!foundDangerousMountPoints) {
                        val buildTags = Build.TAGS
                        // Build tags containing test-keys count as root on their own, skipping all
                        // remaining probes.
                        if (!(buildTags != null && buildTags.contains("test-keys"))) {
                            var process: Process? = null
                            var suFound: Boolean
                            var checkCompleted = true
                            try {
                                // Asks the shell to locate su. Any line of output counts as found,
                                // and no output as not found.
                                val started = Runtime.getRuntime().exec(arrayOf("which", "su"))
                                process = started
                                suFound = BufferedReader(InputStreamReader(started.inputStream)).readLine() != null
                            } catch (e: Throwable) {
                                process?.destroy()
                                suFound = false
                                checkCompleted = false
                            }
                            if (checkCompleted) {
                                process!!.destroy()
                            }

                            if (!suFound) {
                                val nativeRootFound: Boolean
                                // When RootBeerNative.a is false, a warning is logged and the
                                // native probe is counted as no hit.
                                if (!RootBeerNative.a) {
                                    AppUtils.logWarn("We could not load the native library to test for root")
                                    nativeRootFound = false
                                } else {
                                    val binaryPaths = RootConstants.binaryPaths()
                                    // Builds one candidate per binary directory by appending su,
                                    // the same locations hasBinary tests.
                                    val suLocations = arrayOfNulls<String>(binaryPaths.size)
                                    for (i in binaryPaths.indices) {
                                        suLocations[i] = StringBuilding.appendAll(StringBuilder(), binaryPaths[i], "su")
                                    }
                                    val rootBeerNative = RootBeerNative()
                                    nativeRootFound = try {
                                        rootBeerNative.setLogDebugMessages(true)
                                        // Any count above zero from the native check is a hit. An
                                        // UnsatisfiedLinkError counts as no hit instead of
                                        // propagating.
                                        rootBeerNative.checkForRoot(suLocations) > 0
                                    } catch (ex: UnsatisfiedLinkError) {
                                        false
                                    }
                                }
                                // A magisk binary in any binary directory is the last probe. Only
                                // when it is also absent does the method report an unrooted
                                // device.
                                if (!nativeRootFound && !hasBinary("magisk")) {
                                    return false
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Target must be the application object, whose package manager is asked about each name. Every
     * name is tried, and each one found is logged; an empty list gives false.
     */
    fun hasAnyPackage(packages: ArrayList<String>): Boolean {
        val pm = (this.target as DriverApp).packageManager
        var result = false

        for (packageName in packages) {
            try {
                // A missing package throws NameNotFoundException, which is swallowed, so an
                // unknown name leaves result as it was.
                pm.getPackageInfo(packageName, 0)
                AppUtils.logWarn("$packageName ROOT management app detected!")
                result = true
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return result
    }

    /**
     * Stores the completer on a FutureChain for kind 18, or on a ListFuture otherwise, and returns
     * a description string. A second call on the same future fails checkState because the
     * completer is already set.
     */
    override fun setFutureResult(_value: ResultCompleter): Any? {
        when (this.kind) {
            18 -> {
                val future = this.target as FutureChain
                Preconditions.checkState("The result can only set once!", future.completer == null)
                future.completer = _value
                return "FutureChain[$future]"
            }
            else -> {
                val future = this.target as ListFuture
                Preconditions.checkState("The result can only set once!", future.completer == null)
                future.completer = _value
                return "ListFuture[$this]"
            }
        }
    }

    /**
     * Changes the registry's listener list in place. That list must actually be a LinkedList, and
     * no locking is done here.
     */
    fun addListener(listener: RegistryListener) {
        ((target as ListenerRegistry).listeners as LinkedList<Any?>).add(listener)
    }

    /**
     * Removes only the first equal entry, so a listener added twice remains registered once.
     */
    fun removeListener(listener: RegistryListener) {
        ((target as ListenerRegistry).listeners as LinkedList<Any?>).remove(listener)
    }

    /**
     * Registers a kind-18 KindedListener wrapping the emitter under the fiam key. The returned
     * handle is stored in listenerHandle, replacing any earlier value.
     */
    override fun subscribeAnalytics(listener: EventEmitter) {
        b_2.k("Subscribing to analytics events.")
        val holder = (target as EventSource)
        val _value = holder.analyticsConnector
        val handler = KindedListener(18, false)
        handler.target = listener
        holder.listenerHandle = _value.register("fiam", handler)
    }

    /**
     * Returns the same OptionMap.DEFAULT whatever the kind.
     */
    override fun getDisplayMode(): OptionSet {
        return OptionMap.DEFAULT
    }

    /**
     * Kind 4 ignores data and clears the DRIVER_STATUS custom key, doing nothing when analytics is
     * null. Other kinds require data to be an Optional and reset the bubble presenter only when it
     * is empty.
     */
    override fun accept(data: Any?) {
        when (this.kind) {
            4 -> {
                (this.target as AppUsageTracker).analytics
                    ?.setCustomKey("DRIVER_STATUS", null)
            }
            else -> {
                val optional = data as Optional<*>
                if (!optional.isPresent()) {
                    ((this.target as BubbleFeature).presenter).reset()
                }
            }
        }
    }

    /**
     * Maps a finished check task to a Boolean task: a failed task gives false and a result with
     * code 0 gives true. Any other code hands back the task of the TaskCompletionSource in target,
     * whose outcome is set elsewhere.
     */
    override fun then(task: Task<Any?>): Any? {
        // The exception is checked first because reading result from a failed Task throws.
        if (task.getException() != null) {
            return Tasks.forResult(false)
        }
        if ((task.result as CheckResult).code != 0) {
            return (target as TaskCompletionSource<*>).getTask()
        }
        return Tasks.forResult(true)
    }

    /**
     * Adapts a one-argument call to the array form by making input the only element of a
     * one-element array.
     */
    override fun apply(input: Any?): Any? {
        return (((this.target as ArrayFunctionAdapter).function as ArrayFunction).apply(arrayOf<Any?>(input)))
    }

    /**
     * Event must be a LocationCallbackBridge. The message is logged only when d of the
     * LocationAvailability target is 1000 or more, and nothing else changes.
     */
    override fun onEvent(event: Any?) {
        val bridge = event as LocationCallbackBridge
        if ((target as LocationAvailability).d >= 1000) {
            bridge.tracker.logger.info("FusedLocationProviderClient onLocationAvailability:  location unavailable")
        }
    }

    /**
     * Wraps the point as a binder interface, sends it over the ProjectionProxy with transaction
     * code 1, and reads a LatLng back. The reply parcel is recycled after reading, and a
     * RemoteException becomes a MapException.
     */
    fun fromScreenLocation(point: Point): LatLng {
        Guards.checkNotNull(point)
        try {
            val proxy: BaseProxy = target as ProjectionProxy
            val wrappedPoint = WrappedObject(point)
            val data = proxy.obtainData()
            ParcelHelper.writeStrongInterface(data, wrappedPoint)
            val reply = proxy.transact(data, 1)
            val latLng = ParcelHelper.readParcelable(reply, LatLng.CREATOR) as LatLng
            reply.recycle()
            return latLng
        } catch (e: RemoteException) {
            throw MapException(7, e)
        }
    }

    /**
     * Works in the opposite direction to fromScreenLocation: it writes the LatLng as a parcelable,
     * uses code 2, and unwraps the returned binder object into a Point.
     */
    fun toScreenLocation(latLng: LatLng): Point {
        Guards.checkNotNull(latLng)
        try {
            val proxy: BaseProxy = target as ProjectionProxy
            val data = proxy.obtainData()
            ParcelHelper.writeParcelable(data, latLng)
            val reply = proxy.transact(data, 2)
            val wrappedPoint = WrappedObject.asInterface(reply.readStrongBinder())
            reply.recycle()
            return WrappedObject.unwrap(wrappedPoint) as Point
        } catch (e: RemoteException) {
            throw MapException(7, e)
        }
    }

    /**
     * The dismissed callback fires only while a message is showing. The view is then removed and
     * both the message and the callbacks are cleared, so a repeated call removes the view again
     * but reports no second dismissal.
     */
    override fun dismissFiam() {
        val holder = (target as FiamHolder)
        val fiam = holder.display
        if (fiam.currentMessage != null) {
            val callback = fiam.callbacks
            if (callback != null) {
                (callback as MessageCallbacks).onDismissed(DismissType.AUTO)
            }
        }
        val activity = holder.activity
        val display = holder.display
        FiamLogger.logi("Dismissing fiam")
        display.removeDisplayedView(activity)
        display.currentMessage = null
        display.callbacks = null
    }

    /**
     * Reads the listener and its executor and resets the counter while holding the reader's lock,
     * then calls back outside it so the listener never runs under that lock. With an executor the
     * call is posted as a DeferredTask; without one it runs on the calling thread. The wrapped
     * reader is passed on rather than the result argument.
     */
    override fun dispatchCompletion(result: FrameReader) {
        val callback: FrameListener?
        val executor: Executor?
        synchronized((target as WrappedFrameReader).lock) {
            val activity = target as WrappedFrameReader
            callback = activity.listener
            executor = activity.listenerExecutor
            activity.counter.reset()
            (target as WrappedFrameReader).update()
        }
        if (callback != null) {
            if (executor != null) {
                executor.execute(DeferredTask(8, this, callback))
            } else {
                callback.dispatchCompletion(target as WrappedFrameReader)
            }
        }
    }

    /**
     * Finishes loading, clears isLoading and redraws. Target must be a UserAvatarView as well as
     * an AvatarHolder.
     */
    override fun resetAvatar() {
        val holder = target as AvatarHolder
        AvatarHolder.finishLoading(holder)
        holder.isLoading = false
        (holder as UserAvatarView).updateAvatar()
    }

    /**
     * Only finishes loading; it neither redraws nor clears isLoading.
     */
    override fun onSuccess() {
        AvatarHolder.finishLoading(target as AvatarHolder)
    }

    /**
     * Off the main thread, the request is re-posted to the main executor as a DeferredTask, so
     * everything below runs on the main thread.
     */
    override fun onSurfaceRequested(surfaceRequest: PreviewSurfaceRequest) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            ContextExecutors.mainExecutor((target as PreviewHost).context)
                .execute(DeferredTask(23, this, surfaceRequest))
            return
        }
        CameraLog.debug("PreviewView", "Surface requested by Preview.")
        val camera = surfaceRequest.cameraDevice as CameraHandle
        val host = target as PreviewHost
        host.cameraInfo = camera.info
        val executor = ContextExecutors.mainExecutor(host.context)
        // The transform listener and executor are set under the request's lock, and the current
        // transform info is read in the same step. Info that is already present is therefore
        // delivered at once instead of being missed.
        val transformListener = CallbackTask(this, camera, surfaceRequest, 8)
        val transformInfo: TransformInfo?
        synchronized(surfaceRequest.lock) {
            surfaceRequest.transformListener = transformListener
            surfaceRequest.transformExecutor = executor
            transformInfo = surfaceRequest.transformInfo as TransformInfo?
        }
        if (transformInfo != null) {
            executor.execute(StateNotifyTask(transformListener, transformInfo, 1))
        }

        val previewHost = target as PreviewHost
        val mode = previewHost.mode
        val hardwareLevel = (surfaceRequest.cameraDevice as CameraHandle).info.characteristics
            .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int
        // Comes out true exactly when the reported hardware level is 2.
        val isLegacy = (if (hardwareLevel == 2) "androidx.camera.camera2.legacy" else "androidx.camera.camera2")
            .equals("androidx.camera.camera2.legacy")
        val deviceQuirks = DeviceQuirks.all
        // True if either the compatible-mode quirk or the legacy-mode device quirk is present.
        val hasQuirk = !(deviceQuirks.get(CompatModeQuirk::class.java) == null &&
            deviceQuirks.get(LegacyModeQuirk::class.java) == null)

        // The surface-view renderer is only used for mode 0 when nothing forces the compatible one.
        var renderer: PreviewRenderer? = null
        // Mode 1 and every forced case leave renderer null and fall through to the texture
        // renderer. An ordinal other than 0 or 1 throws only when no force applies. For example,
        // mode 0 on a device with a LegacyModeQuirk gets the texture renderer.
        if (!surfaceRequest.forceCompatibleMode && !isLegacy && !hasQuirk) {
            val ordinal = mode.ordinal
            if (ordinal == 0) {
                val surfaceHost = target as PreviewHost
                renderer = SurfaceViewRenderer(surfaceHost, surfaceHost.transform)
            } else if (ordinal != 1) {
                throw IllegalArgumentException("Invalid implementation mode: $mode")
            }
        }
        if (renderer == null) {
            val textureHost = target as PreviewHost
            val textureRenderer = TextureViewRenderer(textureHost, textureHost.transform)
            renderer = textureRenderer
            // A new texture renderer starts with no ready surface and an empty future reference.
            textureRenderer.isSurfaceReady = false
            textureRenderer.pendingFuture = AtomicReference()
        }
        previewHost.renderer = renderer

        val observerHost = target as PreviewHost
        // Takes the renderer just stored on the host, so this must come after the assignment
        // above.
        val streamObserver = StreamStateObserver(camera.info, observerHost.previewState, observerHost.renderer)
        (target as PreviewHost).activeStreamObserver.set(streamObserver)
        val stateObservable = camera.stateObservable
        val observerExecutor = ContextExecutors.mainExecutor((target as PreviewHost).context)
        synchronized(stateObservable.observers as HashMap<Any?, Any?>) {
            val observers = stateObservable.observers as HashMap<Any?, Any?>
            // Observers are keyed by the observer itself. A previous entry for the same key is
            // deactivated before the new entry replaces it, and the swap task is queued to the
            // shared executor from inside the map lock.
            val previous = observers[streamObserver] as ObserverEntry?
            if (previous != null) {
                previous.active.set(false)
            }
            val entry = ObserverEntry(observerExecutor, streamObserver)
            observers[streamObserver] = entry
            TaskExecutors.shared().execute(ObserverSwapTask(stateObservable, previous, entry, 1))
        }
        (target as PreviewHost).renderer.attach(surfaceRequest, CallbackTask(this, streamObserver, camera, 9))
    }

    /**
     * Target must be a SessionHolder. Clock and formatter updates come first; the change is then
     * posted and passed to every unfinished task, and the network and time-format follow-ups run
     * last.
     */
    fun onSystemConfigChanged(change: SystemChange) {
        val holder = target as SessionHolder
        holder.logger.info("System configuration changed. Change = $change")
        val sessionController = holder.sessionController

        if (change === SystemChange.DATE_TIME) {
            // A date or time change marks time as not synced and pushes the current wall-clock
            // time to both the clock and the session controller.
            holder.timeState.synced.post(false)
            holder.clock.update(TimeUpdate(System.currentTimeMillis()))
            sessionController.update(TimeUpdate(System.currentTimeMillis()))
        }

        val formatter = sessionController.formatter
        // Ordinal 0 reconfigures the formatter with the current zone, ordinal 3 clears the cached
        // pattern so it is rebuilt, and other ordinals skip this step.
        when (change.ordinal) {
            0 -> formatter.configure(sessionController.zoneProvider.current())
            3 -> formatter.cachedPattern = null
        }

        holder.configChanges.post(change)
        // Iterates a copy of the task values, so tasks may add or remove entries while handling
        // the change; finished tasks are skipped.
        for (taskRequest in ArrayList(holder.tasks.values)) {
            if (!taskRequest.isFinished) taskRequest.onConfigChanged(change)
        }

        if (change === SystemChange.NETWORK_CONNECTION_CHANGED) {
            if (holder.systemSettings().isNetworkConnected()) {
                holder.logger.info("Network connected. Try Connect")
                val connection = holder.connection
                if (connection.isEnabled) {
                    val reconnector = connection.reconnector
                    // A zero-delay reconnect is scheduled only when none is pending, so repeated
                    // connectivity events do not queue duplicates. connect() is called either way.
                    if (reconnector.pending.isEmpty()) reconnector.schedule(0L)
                }
                holder.connector().connect()
            }
        } else if (change === SystemChange.TIME_FORMAT) {
            val timeFormat = holder.systemSettings().timeFormat()
            val timeFormatter = sessionController.formatter
            // Setting the format is not enough on its own; the cached pattern is also cleared so
            // the next formatting uses the new format.
            timeFormatter.timeFormat = timeFormat
            timeFormatter.cachedPattern = null
        }
    }
}
