/*
 * Holds one untyped target and implements many callback, factory and listener interfaces at once.
 * Each constructor fixes a mode number and builds or stores the target, and each method casts
 * target to the type it needs, so a method works only on an instance built for it. accept,
 * onFailure(Throwable) and onSuccess branch on mode; the other methods assume one target type and
 * throw on any other. writeText, writeMapped and digest share the ByteArrayOutputStream made by
 * the mode-23 constructor, and clearStorage needs the AccountStorage that the mode-0 constructor
 * creates for getInstance.
 */
package app.bridge2

import mapview.ContextHolder
import mapview.MapContainer
import mapview.MapItem

import camera.CloseableImage
import camera.ImageBundle
import camera.ProcessingReader

import ordering.ItemComparator

import ipcmodel.CircleDelegate
import ipcmodel.GenericProxy
import parcels.ParcelHelper

import concurrent.PendingResult

import futures.AsyncTransform
import futures.FutureUtils
import futures.ResultCallback

import inject.InstanceProvider
import lazyinit.LazyFactory
import eventbus.EventListener
import persistence.CorruptionFallback
import checks.Require
import arch.Mapper
import requests.PendingRequests
import handles.RequestHandle
import deps.ClientHandle
import shapes.CircleSpec
import shapes.MapCircle
import mapdelegate.MapDelegate
import mapdelegate.SettingsDelegate
import binder.BaseProxy
import remote.RemoteFailure
import cache.PlatformCache
import compat.CompatCache
import textinput.InputFieldWrapper
import wiring.ProviderBundle
import components.Dependency
import runtime.Assembly
import runtime.Setting
import guards.Guard
import driverstate.ActivityTracker
import driverstate.StatusWatcher
import analytics.Analytics
import bubble.BubbleAction
import overlay.BubbleView as OverlayView
import domain.DriverState as StatusValue
import app.security.root.RootDetector
import breadcrumbs.EventSink
import zoom.ZoomController
import apiclient.ApiClient
import apiclient.ListenerRegistration
import holders.KeyBox
import clients.ContextClient
import functions.ValueConsumer

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.widget.EditText

import com.google.android.gms.common.api.internal.m_2
import com.google.android.gms.common.api.internal.n_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Collections
import java.util.function.Function

/**
 * Callback object whose behaviour and the type of [target] depend on [mode].
 */
class AppCallbackAdapter : ValueConsumer, AsyncTransform, InstanceProvider, n_2, ResultCallback, LazyFactory, EventListener, OnFailureListener, CorruptionFallback {
    /**
     * Set by every constructor; the methods that branch use it to pick their behaviour.
     */
    @JvmField
    val mode: Int

    /**
     * Cast by every method to the type it expects; which type is stored depends on the constructor
     * that ran.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores only mode and leaves target null, so any method that casts target throws until
     * something assigns it.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    /**
     * Mode 0: gets the AccountStorage for context and loads its saved state and then its defaults
     * before the instance is returned, so clearStorage works on a loaded store.
     */
    constructor(context: Context) {
        mode = 0
        val storage = AccountStorage.getInstance(context)
        target = storage
        storage.loadSavedState()
        storage.loadSavedDefaults()
    }

    constructor(client: ClientHandle) {
        mode = 27
        // The client is checked for presence before it is stored, so a missing client fails here
        // rather than at first use.
        Require.requirePresent(client)
        this.target = client
    }

    constructor(
        container: MapContainer,
        parentItem: MapItem,
        visible: Boolean,
        latLng: LatLng,
        radius: Float,
        fillColor: Int,
        strokeColor: Int
    ) {
        // Mode 9: creates a circle on the map through a binder transaction and keeps the resulting
        // MapCircle as target.
        mode = 9
        var circleDelegate: CircleDelegate? = null
        // Every option is first reset to a default, and the defaults for visibility, center,
        // radius, colours and stroke width are then overwritten by the arguments and a width of 1.
        val options = CircleSpec()
        options.center = null
        options.radius = 0.0
        options.strokeWidth = 10.0f
        options.strokeColor = -16777216
        options.fillColor = 0
        options.zIndex = 0.0f
        options.visible = true
        options.clickable = false
        options.strokePattern = null
        options.visible = visible
        // The center is checked before it is assigned, so a null center fails with this message
        // before any transaction is sent.
        Require.requirePresentWithMessage(latLng, "center must not be null.")
        options.center = latLng
        options.radius = radius.toDouble()
        options.fillColor = fillColor
        options.strokeColor = strokeColor
        options.strokeWidth = 1.0f
        val map = container.map
        val circle: MapCircle
        try {
            val proxy: BaseProxy = map.delegate as MapDelegate
            // Writes the options into a request parcel, sends it with transaction code 35 and
            // reads a binder back from the reply.
            val request = proxy.obtainRequest()
            ParcelHelper.writeParcelable(request, options)
            val reply = proxy.transactForReply(request, 35)
            val binder = reply.readStrongBinder()
            if (binder != null) {
                // A binder that lives in the same process gives its local CircleDelegate;
                // otherwise the binder is wrapped in a GenericProxy. A null binder leaves the
                // MapCircle with a null delegate.
                val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate")
                circleDelegate = if (local is CircleDelegate) local
                else GenericProxy(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 4)
            }
            reply.recycle()
            circle = MapCircle(circleDelegate)
        } catch (e: RemoteException) {
            // RemoteException is rethrown unchecked as RemoteFailure; in that case parentItem is
            // never added and target stays null.
            throw RemoteFailure(7, e)
        }
        // parentItem is registered only after the circle exists.
        container.parentItems.add(parentItem)
        this.target = circle
    }

    constructor(mode: Int) {
        this.mode = mode
        // Mode 23 gets a byte stream and mode 24 gets a cache of size 10, which is a PlatformCache
        // from API 28 and a CompatCache below that. Any other mode gets a LinkedHashMap with
        // initial capacity (8 / 0.75 + 1) = 11.67, truncated to 11, which holds 8 entries at the
        // default load factor without growing.
        when (mode) {
            23 -> target = ByteArrayOutputStream()
            24 -> target = if (Build.VERSION.SDK_INT >= 28) PlatformCache(10) else CompatCache(10)
            else -> target = LinkedHashMap<Any?, Any?>((8 / 0.75f + 1.0f).toInt())
        }
    }

    constructor(produceNewData: (Any?) -> Any?) {
        mode = 16
        target = produceNewData
    }

    constructor(text: EditText) {
        mode = 22
        target = InputFieldWrapper(text)
    }

    /**
     * Runs the Mapper target on o right away and wraps the value in an already-completed
     * PendingResult.
     */
    override fun apply(o: Any?): PendingResult {
        return FutureUtils.immediate((target as Mapper).transform(o))
    }

    override fun onFailure(e: Exception) {
        // Drops the entry for this RequestHandle's key from the shared PendingRequests.active map.
        PendingRequests.active.remove((target as RequestHandle).key)
    }

    /**
     * Sorts the incoming list in place with the ItemComparator target and returns the same list,
     * so o must be a mutable list.
     */
    override fun transform(o: Any?): Any? {
        val list = o as MutableList<Any?>
        Collections.sort(list, target as ItemComparator)
        return list
    }

    /**
     * Only mode 6 reacts and closes the image it holds; every other mode ignores the failure.
     */
    override fun onFailure(e: Throwable) {
        when (mode) {
            6 -> (target as CloseableImage).close()
            else -> return
        }
    }

    private fun ignoreError(error: Throwable) {}

    override fun provide(): Any {
        // The bundle's seven fields are read in a different order from the one used below, but
        // Assembly receives them in the order first to seventh, as four Dependency values, two
        // Settings and a Guard.
        val bundle = target as ProviderBundle
        val first = bundle.first as Dependency
        val fifth = bundle.fifth as Setting
        val sixth = bundle.sixth as Setting
        val second = bundle.second as Dependency
        val third = bundle.third as Dependency
        val fourth = bundle.fourth as Dependency
        val seventh = bundle.seventh as Guard
        return Assembly(first, second, third, fourth, fifth, sixth, seventh)
    }

    override fun accept(o: Any?) {
        // Mode 3 stamps the tracker with the current time before refresh, so the refresh sees the
        // new time. Mode 4 logs a bubble accept event. Any other mode expects o to be a
        // StatusValue and sets watcher.active to whether it is in ACTIVE_STATES before calling
        // update.
        when (mode) {
            3 -> {
                val tracker = target as ActivityTracker
                tracker.lastUpdateMillis = System.currentTimeMillis()
                tracker.refresh()
            }
            4 -> {
                Analytics.logEventWith("Bubble_AcceptOrder", BubbleAction(target as OverlayView, 1))
            }
            else -> {
                val status = o as StatusValue
                val watcher = target as StatusWatcher
                watcher.active = StatusWatcher.ACTIVE_STATES.contains(status)
                watcher.update()
            }
        }
    }

    /** Appends the text of [o], or a single zero byte for null. */
    fun writeText(o: Any?) {
        // Uses the platform default charset, so the same text can give different bytes on devices
        // with different defaults.
        val bytes: ByteArray? = o?.toString()?.toByteArray(Charset.defaultCharset())
        val stream = target as ByteArrayOutputStream
        try {
            if (bytes != null) {
                stream.write(bytes)
            } else {
                stream.write(0)
            }
        } catch (e: IOException) {
            // OutputStream.write(byte[]) declares IOException, so the call is wrapped and any such
            // exception is rethrown unchecked.
            throw RuntimeException(e)
        }
    }

    /** Appends the bytes [function] makes of [o], or a single zero byte for null. */
    fun writeMapped(o: Any?, function: Function<Any?, ByteArray?>) {
        // function is never called for a null o, so it need not handle null.
        val bytes: ByteArray? = if (o != null) function.apply(o) else null
        val stream = target as ByteArrayOutputStream
        try {
            if (bytes != null) {
                stream.write(bytes)
            } else {
                stream.write(0)
            }
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Hashes everything written so far with the MessageDigest held by a new RootDetector(27). The
     * stream is not reset, so a later call also covers the bytes from earlier calls.
     */
    fun digest(): ByteArray {
        val bytes = (target as ByteArrayOutputStream).toByteArray()
        return (RootDetector(27).target as MessageDigest).digest(bytes)
    }

    override fun onEvent(id: Int, extras: Bundle) {
        // Only event id 2 is recorded. Bundle.getString returns null when the "events" key is
        // missing, so record can receive null.
        if (id == 2) {
            val events = extras.getString("events")
            (target as EventSink).record(events)
        }
    }

    fun scaleBy(scaleFactor: Float, focusX: Float, focusY: Float) {
        val zoom = target as ZoomController
        // Scaling goes ahead while the current scale is below maxScale, or whenever the factor is
        // below 1, so zooming out always works. One step can still pass the cap: at scale 2.9 with
        // a max of 3, a factor of 1.5 gives 4.35.
        if (zoom.currentScale() < zoom.maxScale || scaleFactor < 1.0f) {
            zoom.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            zoom.applyMatrix()
        }
    }

    /**
     * Each of the four option methods sends one int to the SettingsDelegate target as a one-way
     * transaction, using the code in its name, and rethrows RemoteException as RemoteFailure.
     */
    fun disableOption2() {
        try {
            val proxy: BaseProxy = target as SettingsDelegate
            val request = proxy.obtainRequest()
            request.writeInt(0)
            proxy.transactNoReply(request, 2)
        } catch (e: RemoteException) {
            throw RemoteFailure(7, e)
        }
    }

    fun disableOption18() {
        try {
            val proxy: BaseProxy = target as SettingsDelegate
            val request = proxy.obtainRequest()
            request.writeInt(0)
            proxy.transactNoReply(request, 18)
        } catch (e: RemoteException) {
            throw RemoteFailure(7, e)
        }
    }

    fun setOption7(enabled: Boolean) {
        try {
            val proxy: BaseProxy = target as SettingsDelegate
            val request = proxy.obtainRequest()
            // true is sent as 1 and false as 0.
            request.writeInt(if (enabled) 1 else 0)
            proxy.transactNoReply(request, 7)
        } catch (e: RemoteException) {
            throw RemoteFailure(7, e)
        }
    }

    fun setOption4(enabled: Boolean) {
        try {
            val proxy: BaseProxy = target as SettingsDelegate
            val request = proxy.obtainRequest()
            request.writeInt(if (enabled) 1 else 0)
            proxy.transactNoReply(request, 4)
        } catch (e: RemoteException) {
            throw RemoteFailure(7, e)
        }
    }

    @Synchronized
    fun clearStorage() {
        val storage = target as AccountStorage
        val lock = storage.lock
        lock.lock()
        try {
            storage.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    override fun onSuccess(o: Any?) {
        // Mode 6 ignores success. Otherwise the method marks the reader as processing and takes
        // its bundle under the lock, runs the processor outside the lock, and resets the bundle
        // under the lock if processing throws. It then clears the processing flag under the lock
        // and calls afterProcessing.
        when (mode) {
            6 -> return
            else -> {
                val lock = (target as ProcessingReader).lock
                val reader: ProcessingReader
                val bundle: ImageBundle
                synchronized(lock) {
                    reader = target as ProcessingReader
                    // A reader that is already closed returns at once: processing is not set and
                    // nothing runs.
                    if (reader.closed) {
                        return
                    }
                    reader.processing = true
                    bundle = reader.bundle
                }
                try {
                    // The processor runs without the lock, so other users of the lock are not
                    // blocked during processing.
                    reader.processor.process(bundle)
                } catch (e: Exception) {
                    synchronized((target as ProcessingReader).lock) {
                        (target as ProcessingReader).bundle.reset()
                    }
                }
                val current: ProcessingReader
                synchronized((target as ProcessingReader).lock) {
                    current = target as ProcessingReader
                    current.processing = false
                }
                // afterProcessing is called outside the lock, after the processing flag has been
                // cleared.
                current.afterProcessing()
            }
        }
    }

    override fun onResult(o: Any?) {
        // Marks the registration as unregistered and reads its key under the state's monitor, then
        // unregisters with the client outside that monitor, and only if a key was set.
        val state = (target as ListenerRegistration).state
        val key: m_2?
        synchronized(state) {
            state.registered = false
            key = (state.holder as KeyBox).key as m_2?
        }
        if (key != null) {
            (state.client as ApiClient).unregister(key, 2441)
        }
    }

    override fun zza(): Any {
        // Builds a ContextClient from the context that is held by the target of the RootDetector
        // target.
        val context = ((target as RootDetector).target as ContextHolder).context
        return ContextClient(context)
    }

    companion object {
        @JvmField
        var instance: AppCallbackAdapter? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AppCallbackAdapter {
            val applicationContext = context.applicationContext
            synchronized(AppCallbackAdapter::class.java) {
                var current = instance
                if (current == null) {
                    current = AppCallbackAdapter(applicationContext)
                    instance = current
                }
                return current
            }
        }
    }
}
