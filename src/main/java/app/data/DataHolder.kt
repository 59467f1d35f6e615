package app.data

import Ac.k
import E.B_2
import E7.H5_2
import api.TimingEntry
import S4.i_2
import S4.m_2
import S4.n_2
import io.reactivex.rxjava3.functions.Function as D_2
import io.reactivex.rxjava3.core.SingleObserver as v_2
import android.graphics.Rect
import android.os.RemoteException
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.G_2
import io.reactivex.rxjava3.functions.Function as h_2
import com.google.android.gms.maps.model.CameraPosition
import app.dispatch3.DriverSessionPresenter
import i2.d0_2
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.IdentityHashMap
import java.util.concurrent.ExecutorService
import jg.x_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.math.max
import kotlin.text.MatchResult
import n4.E_2
import app.strings.SessionStateCode
import app.data.f_2
import app.wiring.z_2
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Holds two untyped slots, primary and secondary, and acts as many different helpers depending on
 * the constructor used and the methods called. Each method casts the slots to the types it
 * expects, so calling a method on an instance built for another role fails with
 * ClassCastException. The roles include a Parcel-based remote delegate, a queue of view updates,
 * socket callbacks handed to an executor, Rx observer forwarding, stack-trace trimming, an
 * identity-map builder and an IntArray of positions with a gap list.
 */
class DataHolder : X5.a_2, h_2<Any, Any>, v_2<Any>,
    p6.a_2, v9.d_2{
    /**
     * Depending on role, holds the remote delegate, the current View, the downstream observer, the
     * strategy array, the origin string, the frozen map or the IntArray of positions.
     */
    @JvmField
    var primary: Any? = null
    /**
     * The companion slot, for example the pending update list, ExecutorService,
     * DriverSessionPresenter, CardView, cached UI settings, the identity map being built or the
     * gap list.
     */
    @JvmField
    var secondary: Any? = null



    /**
     * Leaves primary null, so methods that cast primary to a non-null type cannot be used on this
     * instance.
     */
    constructor(value: Any?){
       this.secondary = value
    }

    /**
     * first is stored in secondary and second in primary, the reverse of the three-argument
     * constructor.
     */
    constructor(first: Any?, second: Any?) {
        this.primary = second
        this.secondary = first
    }

    /**
     * Remote-delegate role: the delegate goes through E_2.i before being kept in primary, where
     * every Parcel-based method below casts it back to R4.h_2.
     */
    constructor(delegate: R4.h_2?) {
        HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        E_2.i(delegate)
        primary = delegate
    }

    /**
     * Both slots start null, which suits ensureCapacity, which allocates lazily, and
     * putIdentityEntry, which creates its map on first use.
     */
    constructor()

    constructor(value: Int) {
        when (value) {
            1 ->{
                this.primary = G_2()
                this.secondary = HashMap<Any?, Any?>()
            }

            2 ->{
                this.primary = b0.d_2(arrayOfNulls<Reference<*>>(16))
                this.secondary = ReferenceQueue<Any?>()
            }

            // Mode 3 leaves primary null and secondary an empty list, the starting state
            // runWhenReady and setViewAndFlush expect.
            3 -> this.secondary = ArrayList<Any?>()

            else -> {
                // Any value other than 1, 2 or 3, for example 0, also gets an empty list in
                // secondary.
                this.primary = D9.a_2.g(DataHolder::class.java)
                this.secondary =ArrayList<Any?>()
            }
        }
    }





    /**
     * flag is not read; arguments are stored in declared order.
     */
    constructor(first: Any?, second: Any?, flag: Boolean) {
        this.primary = first
        this.secondary = second
    }

    /**
     * Starting state for buildFrozenMap: the existing map sits in primary, and secondary stays
     * null until putIdentityEntry adds overrides.
     */
    constructor(map: uf.b_2?){
        primary = map
    }


    /**
     * saveTransactions and removeTransactions both build the key here, so they address the same
     * entry; if K prints as 5 and generation is 3 the key is "5_generation_3".
     */
    fun buildGenerationKey(generation: Long): String {
        val driverSessionPresenter = secondary as DriverSessionPresenter
        return driverSessionPresenter.K.toString() + "_generation_" + generation
    }

    fun removeTransactions(generation: Long) {
        val driverSessionPresenter = secondary as DriverSessionPresenter
        driverSessionPresenter.logger.info("Removing transactions from local storage. Generation = $generation")
        val key = buildGenerationKey(generation)
        driverSessionPresenter.localStore.remove(key)
    }

    fun saveTransactions(timingEntryList : List<*>) {
        // The generation comes only from the first element, so the list must be non-empty and
        // start with a TimingEntry; all entries are stored under that single key.
        val generation = (timingEntryList[0] as TimingEntry).generation

        val driverSessionPresenter = secondary as DriverSessionPresenter
        driverSessionPresenter.logger.info("Saving transactions. Generation=$generation")

        val key = buildGenerationKey(generation)
        // An existing entry for the same generation is logged and removed first, so the put below
        // replaces it.
        if (driverSessionPresenter.localStore.get(key) != null) {
            driverSessionPresenter.logger.warn("Generation($generation) of transaction already saved.")
            removeTransactions(generation)
        }
        val generationHolder = H5_2().apply {
            this.transactions =  timingEntryList
        }
        try {
            // E9.g_2 from the conversion step is rethrown wrapped with the holder, while an
            // IOException is only logged and the method returns normally.
            driverSessionPresenter.localStore.put(key, M9.a_2.B(generationHolder))
        } catch (g_: E9.g_2) {
            throw E4.a_2(generationHolder, g_)
        } catch (e: IOException) {
            driverSessionPresenter.logger.error(
                SessionStateCode.d(
                    "Error occurred on saving ",
                    generationHolder.toString(),
                    " with key =",
                    key,
                ), e
            )
        }
    }

    /**
     * Collects overrides for buildFrozenMap in a map created on first use. Keys compare by
     * reference, so two equal but distinct keys become separate entries; putting the same key
     * again replaces its value.
     */
    fun putIdentityEntry(
        key: uf.a_2?,
        value: Any?
    ) {
        if (secondary  == null) {
            secondary  = IdentityHashMap<uf.a_2?, Any?>(1)
        }
        val mIdentity = secondary  as IdentityHashMap<uf.a_2?, Any?>
        mIdentity[key] = value
    }

    /**
     * Each remote call gets a Parcel from O(), writes arguments in order and sends it with a
     * transaction code through N, whose reply Parcel is read and recycled, or through T, whose
     * result is not used here. A RemoteException is rethrown as E4.a_2(7, e).
     */
    fun sendInfo(options: i_2?) {
        try {
            val parcel = (primary as R4.h_2).O()
            G4.l_2.c(parcel, options)
            val aM = (primary as R4.h_2).N(parcel, 91)
            // The int in the reply is read and discarded before the reply is recycled.
            aM.readInt()
            aM.recycle()
        } catch (e_: RemoteException) {
            throw E4.a_2(7, e_)
        }
    }

    fun setEnabledFlag(enabled: Boolean) {
        try {
            val parcel = (primary as R4.h_2).O()
            // The flag is written as 1 for true and 0 for false.
            G4.l_2.a
            parcel.writeInt(if (enabled) 1 else 0)
            (primary as R4.h_2).T(parcel, 22)
        } catch (e_: RemoteException) {
            throw E4.a_2(7, e_)
        }
    }

    fun setOnClickListener(listener: F2.e_2?) {
        val delegate = primary as R4.h_2
        try {
            // A null listener still sends a request under the same code, with null written in
            // place of a stub.
            if (listener == null) {
                val parcel = delegate.O()
                G4.l_2.d(parcel, null)
                delegate.T(parcel, 31)
                return
            }
            val listenerStub = Q4.e_2(listener)
            val parcel = delegate.O()
            G4.l_2.d(parcel, listenerStub)
            delegate.T(parcel, 31)
        } catch (e_: RemoteException) {
            throw E4.a_2(7, e_)
        }
    }

    /**
     * Parcel values are positional, so the four ints must stay in left, top, right, bottom order.
     */
    fun setPaddingValues(left: Int, top: Int, right: Int, bottom: Int) {
        try {
            val parcel = (primary as R4.h_2).O()
            parcel.writeInt(left)
            parcel.writeInt(top)
            parcel.writeInt(right)
            parcel.writeInt(bottom)
            (primary as R4.h_2).T(parcel, 39)
        } catch (e_: RemoteException) {
            throw E4.a_2(7, e_)
        }
    }

    fun updateCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = secondary  as CardView
        // The requested padding goes into cardView.d, then each side plus the matching side of
        // cardView.c is passed on; left 8 with c.left 4 gives 12.
        cardView.d.set(left, top, right, bottom)
        val contentPadding: Rect = cardView.c
        CardView.a(
            cardView,
            left + contentPadding.left,
            top +contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    // Stores the view and posts every queued update to it.
    fun setViewAndFlush(view: View?) {
        primary = view
        // Drains the queue first in, first out because of removeAt(0). Each update is posted to
        // the view rather than invoked, so it runs later on the view's message queue. A null view
        // leaves the queue untouched.
        while((this.secondary  as ArrayList<*>).size > 0 && (this.primary as View?) != null) {
            val update = (this.secondary  as ArrayList<*>).removeAt(0) as Function1<*, *>
            (this.primary as View?)?.post(k(22, this,  update))
        }
    }

    // Runs the update now when a view is set, otherwise queues it.
    fun runWhenReady(update: Function1<View, Unit>) {
        // secondary must already be an ArrayList, as the int constructor's mode 3 or default
        // branch provides.
        val view = this.primary as View?

        if (view != null) {
            // Runs synchronously on the caller's thread, unlike queued updates, which are posted.
            update.invoke(view)
        } else {
            (this.secondary  as ArrayList<Function1<View, Unit>>).add(update)
        }
    }

    /**
     * When single.b holds a value, the error is replaced by onSuccess with that value. Otherwise
     * the observer gets a NullPointerException whose cause is the original error.
     */
    override fun onError(e: Throwable) {
        val single = secondary  as x_2
        val observer = primary as v_2<Any>

        val datum = single.b

        if (datum == null) {
            val exception = NullPointerException("Value supplied was null")
            exception.initCause(e)
            observer.onError(exception)
        } else {
            observer.onSuccess(datum)
        }
    }

    /**
     * Success and subscription pass straight through to the observer in primary.
     */
    override fun onSuccess(value: Any) {
        (this.primary as v_2<Any>).onSuccess(value)
    }

    override fun onSubscribe(handle: Disposable) {
        (this.primary as v_2<Any>).onSubscribe(handle)
    }

    /**
     * Every socket callback submits a task to the ExecutorService in secondary and returns at
     * once, so handling runs off the calling thread. Each callback passes its own integer to B_2,
     * wb.b_2 or w.c_2; the order in which tasks run depends on the executor.
     */
    override fun onEvent(socket: v9.a_2, error: String?) {
        (this.secondary  as ExecutorService).submit(
            B_2(
                this,
                socket,
                error,
                22
            )
        )
    }

    override fun onSocketClose(socket: v9.a_2) {
        (this.secondary  as ExecutorService).submit(wb.b_2(this, socket, 1))
    }

    override fun onFrame(socket: K2.c_2) {
        (this.secondary  as ExecutorService).submit(w.c_2(7, this, socket))
    }

    override fun onSocketBinary(socket: v9.a_2, reply: InputStream?) {
        (this.secondary  as ExecutorService).submit(
            B_2(
                this,
                socket,
                reply,
                23
            )
        )
    }

    override fun onSocketError(socket: v9.a_2, error: Throwable) {
        (this.secondary as ExecutorService).submit(
            B_2(
                this,
                socket,
                error,
                21
            )
        )
    }

    override fun onSocketMessage(socket: v9.a_2) {
        (this.secondary  as ExecutorService).submit(wb.b_2(this, socket, 3))
    }

    override fun onSocketStateChanged(socket: v9.a_2) {
        (this.secondary  as ExecutorService).submit(wb.b_2(this, socket, 2))
    }

    override fun onSocketHandshake(socket: v9.a_2) {
        (this.secondary  as ExecutorService).submit(wb.b_2(this, socket, 0))
    }

    /**
     * Turns a cached string back into an enum constant by comparing a() of each constant from
     * primary; the first match wins. With no match the result is an empty Maybe, so subscribers
     * see completion without a value rather than an error.
     */
    override fun apply(t: Any): Any {
        val cachedValue = t as String
        var enum: gc.f_2? = null
        for (objEnum5 in (primary as Function0<Array<gc.f_2>>).invoke()) {
            if (objEnum5.a() == cachedValue) {
                enum = objEnum5
                break
            }
        }

        return if (enum != null) {
            gc.g_2.a.q("Enum ${secondary as String} state from cache: ${enum.a()}")
            Maybe.just(enum)
        } else {
            RxJavaPlugins.onAssembly(MaybeEmpty.INSTANCE)
        }

    }

    override fun g(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 frames or fewer come back as the same array.
        if(stackTrace.size <= 1024) return stackTrace
        var trimmed = stackTrace
        // apply the configured strategies first
        val knownFrames: Array<p6.a_2> = primary as Array<p6.a_2>
        // The strategies are tried in order until the trace fits.
        for (k in knownFrames.indices) {
            val frame = knownFrames[k]
            if (trimmed.size <= 1024) {
                break
            }
            // The size check runs before each strategy, so once one result fits, the remaining
            // strategies are skipped.
            trimmed = frame.g(stackTrace)
        }

        // If no strategy got under the limit, the secondary strategy receives the last result and
        // its output is returned without another size check.
        if (trimmed.size <= 1024) {
            return trimmed
        }

        // fall back to the secondary strategy
        return (secondary as p6.a_2).g(trimmed)
    }

    /**
     * Entries are forwarded only when origin is non-empty, a non-null connector is registered
     * under it, origin equals "fiam" and entries is non-empty; otherwise nothing happens.
     */
    override fun h(entries: HashSet<*>?) {
        val origin = primary as String
        val analytics = secondary  as X5.e_2
        if (!origin.isEmpty()) {
            val analyticsConnectors = analytics.b
            if (analyticsConnectors.containsKey(origin) && analyticsConnectors[origin] != null) {
                if (origin == "fiam" && entries != null && !entries.isEmpty()) {
                    (analyticsConnectors[origin] as Y5.a_2).a(entries)
                }
            }
        }
    }

    fun setOverlayOptions(update: k7.c_2, i: Int, callback: Bb.j?) {
        try {
            val delegate = primary as R4.h_2
            val wrapper = update.b as x4.b_2
            // A null callback is written as null, keeping the Parcel layout of wrapper, int and
            // callback in place.
            val callbackStub = if (callback == null) {
                null
            } else {
                Q4.e_2(callback)
            }

            val parcel = delegate.O()
            G4.l_2.d(parcel, wrapper)
            parcel.writeInt(i)
            G4.l_2.d(parcel, callbackStub)
            delegate.T(parcel, 7)
        } catch (e_: RemoteException) {
            throw E4.a_2(7, e_)
        }
    }

    fun applyCameraUpdate(update: k7.c_2) {
        try {
            val delegate = primary as R4.h_2
            val wrapper = update.b as x4.b_2
            val parcel = delegate.O()
            G4.l_2.d(parcel, wrapper)
            delegate.T(parcel, 4)
        } catch (e_: RemoteException) {
            throw E4.a_2(7, e_)
        }
    }

    fun addMapItem(options: S4.k?): S4.j? {
        try {
            val delegate = primary as R4.h_2
            val parcel = delegate.O()
            G4.l_2.c(parcel, options)
            val reply = delegate.N(parcel, 11)
            // The reply is recycled before the result is wrapped. A null delegate gives null;
            // otherwise options must be non-null because of !!, and f0 equal to 1 selects S4.a_2
            // over S4.j.
            val itemDelegate = G4.b_2.P(reply.readStrongBinder())
            reply.recycle()
            if (itemDelegate != null) {
                return if (options!!.f0 == 1) S4.a_2(itemDelegate) else S4.j(itemDelegate)
            }
            return null
        } catch (e_: RemoteException) {
            throw E4.a_2(7, e_)
        }
    }

    fun addPolyline(options: n_2?): m_2 {
        try {
            val delegate = primary as R4.h_2
            val parcel = delegate.O()
            G4.l_2.c(parcel, options)
            val reply = delegate.N(parcel, 9)
            val binder = reply.readStrongBinder()
            G4.e_2.b
            // Uses the binder's local interface when it already implements G4.f_2, otherwise wraps
            // it in G4.d_2; a null binder yields m_2(null).
            val polylineDelegate: G4.f_2? = if (binder == null) {
                null
            } else {
                val localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate")
                if (localInterface is G4.f_2) localInterface
                else G4.d_2(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 4)
            }
            reply.recycle()
            return m_2(polylineDelegate)
        } catch (e_: RemoteException) {
            throw E4.a_2(7, e_)
        }
    }

    fun getCameraPosition(): CameraPosition? {
        try {
            val delegate = primary as R4.h_2
            val reply = delegate.N(delegate.O(), 1)
            // Reads the position through CameraPosition.CREATOR; the result may be null.
            val position = G4.l_2.a(reply, CameraPosition.CREATOR) as CameraPosition?
            reply.recycle()
            return position
        } catch (e_: RemoteException) {
            throw E4.a_2(7, e_)
        }
    }

    fun getProjection(): F2.k {
        try {
            F2.k.c
            val delegate = primary as R4.h_2
            val reply = delegate.N(delegate.O(), 26)
            val binder = reply.readStrongBinder()
            // Resolved the same way as the polyline delegate, then wrapped in F2.k.
            val projectionDelegate: R4.d_2? = if (binder == null) {
                null
            } else {
                val localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate")
                if (localInterface is R4.d_2) localInterface
                else R4.d_2(binder, "com.google.android.gms.maps.internal.IProjectionDelegate", 4)
            }
            reply.recycle()
            return F2.k(projectionDelegate, 29)
        } catch (e_: RemoteException) {
            throw E4.a_2(7, e_)
        }
    }

    // Fetches the UI settings once and caches them.
    fun getUiSettings(): j4.i_2 {
        try {
            // secondary must be null or a j4.i_2 here; only the first call that finds it null
            // makes the remote request.
            if ((secondary as j4.i_2?) == null) {
                val delegate = primary as R4.h_2
                val reply = delegate.N(delegate.O(), 25)
                val binder = reply.readStrongBinder()
                val settingsDelegate: R4.e_2? = if (binder == null) {
                    null
                } else {
                    val localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate")
                    if (localInterface is R4.e_2) localInterface
                    else R4.e_2(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 4)
                }
                reply.recycle()
                // The cache is set only after the reply is fully read, so a RemoteException leaves
                // secondary null and the next call retries.
                secondary = j4.i_2(settingsDelegate, 25)
            }
            return secondary as j4.i_2
        } catch (e_: RemoteException) {
            throw E4.a_2(7, e_)
        }
    }

    fun findItem(position: z9.f_2): z9.d_2 {
        // position.a picks the section in secondary and position.b the item within it; either
        // index out of range throws.
        return ((secondary as ArrayList<*>)[position.a] as f_2).b[position.b] as z9.d_2
    }

    fun hasFlagForId(id: Long): Boolean {
        for (userFlag in (secondary  as z_2).b as ArrayList<y0.j>) {
            // Returns h of the first entry whose a matches id; later entries with the same id are
            // never consulted.
            if (We.a_2.i(userFlag.a, id)) {
                return userFlag.h
            }
        }

        return false
    }

    fun buildFrozenMap(): uf.b_2 {
        // With no pending overrides, the map in primary is returned as is.
        if ((secondary as IdentityHashMap<*, *>?) != null) {
            for (jVar in ((primary as uf.b_2).a as Map<*, *>).entries) {
                // entries already set in the identity map take priority over the current map's
                val identityMap: IdentityHashMap<uf.a_2?, Any?> =
                    secondary as IdentityHashMap<uf.a_2?, Any?>
                // Keys already set through putIdentityEntry keep their override value; only
                // missing keys are copied from the current map.
                if (!identityMap.containsKey(jVar.key)) {
                    identityMap[jVar.key as uf.a_2?] = jVar.value
                }
            }
            primary = uf.b_2(
                secondary as IdentityHashMap<uf.a_2?, Any?>
            )
            // Clearing secondary makes the next putIdentityEntry start a fresh map, and repeated
            // calls return the same frozen object.
            secondary = null
        }
        return primary as uf.b_2
    }

    // Grows the position array so that it holds the given index, filling new slots with -1.
    fun ensureCapacity(capacity: Int) {
        val lIs = primary  as IntArray?
        if (lIs == null) {
            // First allocation holds max(capacity, 10) + 1 slots: capacity 3 gives 11, capacity 20
            // gives 21.
            val newArray = IntArray(
                max(
                    capacity,
                    DEFAULT_CAPACITY
                ) + 1
            )
            primary = newArray
            Arrays.fill(newArray, INITIAL_FILL_VALUE)
        } else if (capacity >= lIs.size) {
            var newCapacity = lIs.size
            do {
                newCapacity *= 2
            } while (newCapacity <= capacity)

            val newArray = IntArray(newCapacity)
            System.arraycopy(lIs, 0, newArray, 0, lIs.size)
            primary = newArray
            Arrays.fill(
                (primary as IntArray),
                lIs.size,
                (primary as IntArray).size,
                INITIAL_FILL_VALUE
            )
        }
    }

    fun removeRange(index: Int, length: Int) {
        // With no array, or with index past its end, nothing happens and the gap list is left as
        // is.
        if (primary == null || index >= (primary as IntArray).size) {
            return
        }
        val totalLength = index + length
        // Guarantees the array is larger than index + length, so rem below is never negative.
        ensureCapacity(totalLength)
        // Shift the following values right and clear the opened range
        val rem = (primary as IntArray).size - index - length
        // With size 11, index 2 and length 3, slots 2 to 7 move to 5 to 10 and slots 2 to 4 are
        // filled; the old values at 8 to 10 fall off the end.
        System.arraycopy(
            (primary as IntArray),/*src=*/index, (primary as IntArray),
            /*dest=*/totalLength, rem
        )
        Arrays.fill((primary as IntArray), index, totalLength, INITIAL_FILL_VALUE)

        // Move every entry at or after `index` right by `length`
        (secondary as ArrayList<d0_2>?)?.let { gapList ->
            for (i in gapList.indices.reversed()) {
                val currGapRange = (secondary as ArrayList<d0_2>)[i]
                // Entries starting before index stay put even if they extend past it.
                if (currGapRange.a >= index) {
                    currGapRange.a += length
                }
            }
        }
    }


    fun collapseRange(index: Int, length: Int) {
        // As in removeRange, an absent array or an index past its end is a no-op.
        if (primary  == null || index >= (primary as IntArray).size) {
            return
        }
        val totalLength = index + length
        ensureCapacity(totalLength)
        // remove by shifting items over
        val rem = (primary as IntArray).size - index - length
        // With size 11, index 2 and length 3, slots 5 to 10 move to 2 to 7 and the last three
        // slots are filled.
        System.arraycopy(
            (primary as IntArray), /*src=*/totalLength, (primary as IntArray),
            /*dest=*/index, rem
        )
        // Also clear the trailing removed elements
        Arrays.fill((primary as IntArray), (primary as IntArray).size - length, (primary as IntArray).size, INITIAL_FILL_VALUE)

        // Remove the entries in the collapsed range and shift the others left
        (secondary as ArrayList<d0_2>?)?.let { gapList ->
            for (i in gapList.indices.reversed()) {
                // Walking backwards lets removeAt drop an entry without skipping the one after it.
                val currGapRange = (secondary as ArrayList<d0_2>)[i]
                val gapRangeStart: Int = currGapRange.a
                if (gapRangeStart >= index) {
                    // Entries starting inside index up to index + length are removed; later ones
                    // move left by length.
                    if (gapRangeStart < totalLength) {
                        (secondary as ArrayList<d0_2>).removeAt(i)
                    } else {
                        currGapRange.a = gapRangeStart - length
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The minimum first allocation before the extra slot is added.
         */
        private const val DEFAULT_CAPACITY = 10
        /**
         * Written into every slot that receives no copied or shifted value.
         */
        private const val INITIAL_FILL_VALUE = -1

        // Number of slots taken by the first `sectionCount` sections, each counting its items plus one.
        @JvmStatic
        fun countEntriesBefore(holder: DataHolder, sectionCount: Int): Int {
            var total = 0
            for (index in 0 until sectionCount) {
                // Section sizes 2 and 4 with sectionCount 2 give 3 + 5 = 8; a sectionCount larger
                // than the list throws.
                total += ((holder.secondary as ArrayList<*>)[index] as f_2).b.size + 1
            }
            return total
        }
    }
}
