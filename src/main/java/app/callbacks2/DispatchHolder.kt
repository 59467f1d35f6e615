/*
 * Keeps two untyped slots, primary and secondary, whose meaning depends on the integer kind, and
 * acts as several Rx observers and callback types at once. Each method casts the slots to the
 * types it expects, so a holder must be used only through methods that match the constructor that
 * built it; a wrong pairing fails with ClassCastException or NullPointerException. Kind 16 keeps a
 * lock object and a LinkedHashMap shared by the id-lookup methods, and kind 5 keeps a queue of
 * callbacks waiting for a view. Kind 6 handles failed trigger registrations with retry and
 * backoff. Rx events are forwarded to whichever slot holds the downstream observer for the kind.
 */
package app.callbacks2

import E.V_2

import F0.d1_2

import V4.A1_2
import y4.c_2 as E_2
import V4.K0_2
import V4.R0_2
import V4.W_2
import V4.g0_2
import V4.t0_2
import V4.y_2

import android.content.ContentResolver
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.Surface
import android.view.View

import com.google.android.gms.internal.measurement.E1_2
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.I1
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.l2_2

import hg.w_2

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicLong
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Supplier
import java.util.concurrent.atomic.AtomicReference

/**
 * Alias for SingleObserver<Any>, used both as an implemented interface and as the cast target when
 * forwarding.
 */
private typealias v_2 = io.reactivex.rxjava3.core.SingleObserver<Any>

/**
 * Holder whose behaviour is selected by [kind]; [primary] and [secondary] carry the state for that kind.
 */
open class DispatchHolder :
y4.c_2,
Ef.h_2,
CompletableObserver,
v_2,
H.c_2 {

    // Every method branches on this value, and it cannot change after construction.
    val kind: Int
    // Both slots are mutable: setViewAndRunPending rewrites primary and k rewrites secondary.
    var primary: Any? = null
    var secondary: Any? = null

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    // Same as the three-argument constructor, but with the two values swapped.
    constructor(kind: Int, primary: Any?, secondary: Any?, swapped: Boolean) {
        // The flag's value is not read, so passing false swaps the slots too.
        this.kind = kind
        this.primary = secondary
        this.secondary = primary
    }

    // primary is the delegate that k() calls; secondary stays null until k() records a result.
    constructor(manager: E_2) {
        this.kind = 3
        this.secondary = null
        this.primary = manager
    }

    // primary holds a logger for this class and secondary the manager.
    constructor(manager: yd.a_2) {
        this.kind = 0
        this.primary = app.logging.Logger.forClass(DispatchHolder::class.java)
        this.secondary = manager
    }

    // toString prints primary as the url for this kind.
    constructor(manager: d_2) {
        this.kind = 17
        this.primary = manager.b as zf.a_2
        this.secondary = w8.b_2(manager.c as V_2)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 5 starts with no view and an empty waiter list, kind 16 uses a plain object as the
        // lock for its map, and kind 8 leaves both slots null; all others get two AtomicLong
        // counters starting at zero.
        when (kind) {
            5 -> this.secondary = ArrayList<Any?>()
            8 -> {
            }
            16 -> {
                this.primary = Any()
                this.secondary = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                this.primary = AtomicLong()
                this.secondary = AtomicLong()
            }
        }
    }

    // Kind 4 forwards completion to primary. Otherwise secondary is an hg.w_2 carrying an optional
    // Supplier in c and a fixed value in d, and the result goes to the SingleObserver in primary.
    // Example: with c null and d = 5, onSuccess(5) is called.
    override fun a() {
        if (kind == 4) {

            (primary as Ef.h_2).a()
        } else {
            val result = secondary as w_2
            val supplier = result.c as Supplier<*>?

            val observer = primary as v_2

            val value: Any? = if (supplier != null) {
                try {
                    // throwIfFatal rethrows fatal errors; any other failure goes to onError and
                    // nothing more is emitted.
                    supplier.get()
                } catch (throwable: Throwable) {
                    Exceptions.throwIfFatal(throwable)
                    observer.onError(throwable)
                    return
                }
            } else {
                result.d
            }
            // A null from either source becomes a NullPointerException error, since a
            // SingleObserver must not receive null.
            if (value == null) {
                observer.onError(
                    NullPointerException(
                        "The value supplied is null"
                    )
                )
            } else {
                observer.onSuccess(value)
            }
        }
    }

    // CompletableObserver's completion is a().
    override fun onComplete() = a()

    override fun onSubscribe(disposable: Disposable) {
        // Kind 11 stores the disposable once, so a second one is disposed and reported through
        // RxJavaPlugins; other kinds swap the new disposable into primary without disposing the
        // old one.
        if (kind == 10) {

            (primary as v_2).onSubscribe(disposable)
        } else if (kind == 11) {

            DisposableHelper.setOnce(secondary as CallbackCompletableObserver, disposable)
        } else {
            DisposableHelper.replace(primary as AtomicReference<Disposable>, disposable)
        }
    }

    fun containsId(id: F2.i_2): Boolean {
        // primary is the lock shared by containsId, getOrCreate, removeById and
        // removeAllForWorkSpec; all of them need a kind 16 holder, or primary!! or the cast
        // throws.
        synchronized(primary!!) {
            val lm = secondary as LinkedHashMap<F2.i_2, x2.j>
            return lm.containsKey(id);
        }
    }

    override fun d(target: Gf.b_2) {

        Jf.a_2.e(secondary as Pf.q_2, target)
    }

    fun createMarkerFile() {
        val markerId = primary as String
        try {
            val prefs = secondary as m6.c_2
            // prefs.c is the directory; createNewFile leaves an existing file untouched and
            // returns false, which is ignored, so calling this twice still leaves one file.
            val markerFile = File(prefs.c as File, markerId)
            markerFile.createNewFile()

        } catch (e: IOException) {
            // IO failures are logged with the marker name and not rethrown.
            Log.e("FirebaseCrashlytics", "Error creating marker: $markerId", e)
        }
    }

    fun removeAllForWorkSpec(workSpecId: String): List<x2.j> {
        synchronized(primary!!) {
            val lm = secondary as LinkedHashMap<F2.i_2, x2.j>
            val result = LinkedHashMap<F2.i_2, x2.j>()
            // Matches are gathered first and removed afterwards, since removing from lm while
            // iterating its entries would throw ConcurrentModificationException. The result keeps
            // insertion order and is empty when no key's a equals workSpecId.
            for (entry in lm.entries) {
                if (entry.key.a == workSpecId) {
                    result[entry.key] = entry.value
                }
            }
            for (key in result.keys) {
                lm.remove(key)
            }
            return result.values.toList()
        }
    }

    fun removeById(id: F2.i_2): x2.j? {
        synchronized(primary!!) {
            // Returns null when the id is absent.
            return (secondary as LinkedHashMap<F2.i_2, x2.j>).remove(id)
        }
    }

    fun setViewAndRunPending(view: View?) {
        // The view is stored even when null, which makes whenViewReady queue again.
        primary = view

        val waiters = secondary as ArrayList<(View) -> Unit>
        // Waiters run first-in first-out on the calling thread, each removed before it runs; a
        // null view leaves the queue untouched. None of this is synchronized.
        while (waiters.size > 0 && view != null) {
            waiters.removeAt(0)(view)
        }
    }

    fun getOrCreate(id: F2.i_2): x2.j {
        synchronized(primary!!) {
            val lm = secondary as LinkedHashMap<F2.i_2, x2.j>
            // Because this runs under the lock, concurrent callers for the same id receive one
            // shared x2.j.
            val wrapper = lm[id] ?: run {
                val created = x2.j(id)
                lm[id] = created
                created
            }
            return wrapper;
        }
    }

    fun whenViewReady(update: (View) -> Unit) {
        // With a view present the update runs at once; otherwise it waits for the next non-null
        // setViewAndRunPending.
        val view = primary as View?
        if (view != null) {
            update(view)
        } else {
            val waiters = secondary as ArrayList<(View) -> Unit>
            waiters.add(update)
        }
    }

    override fun k(context: Context, s: String, info: y4.b_2): T2.f_2 {

        // secondary must still be null, so k() may run only once per holder; a second call throws
        // IllegalStateException.
        if ((secondary as Int?) != null) {
            throw IllegalStateException()
        }
        val next = (primary as E_2).k(context, s, info)
        val selection = next.c
        // Records one value from the delegate's result: a when c is -1, b when c is 1, and 0
        // otherwise. Example: c = 1 with b = 7 stores 7, while c = 2 stores 0.
        secondary = if (selection != -1) {
            if (selection != 1) 0 else next.b
        } else {
            next.a
        }
        return next
    }

    fun getGservicesString(): Any? {
        // primary supplies the Context through b and secondary supplies the key; gservices is a
        // cache shared by every caller and guarded by its own monitor.
        val delegateFactory = primary as O1_2
        val name = secondary as String
        val contentResolver: ContentResolver? = (delegateFactory.b as Context).contentResolver
        val gservices: H1_2 = E1_2.a
        if (contentResolver == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }
        val token: Any?
        synchronized(gservices) {
            // On first use the cache map is created and a content observer is registered on
            // G1_2.a, including descendants. Later, if flag a was set, every map is cleared, the
            // bulk-load mark h is reset and a fresh token is made.
            if (gservices.b == null) {
                gservices.a.set(false)
                gservices.b = HashMap<Any?, Any?>(16, 1.0f)
                gservices.g = Any()
                contentResolver.registerContentObserver(
                    G1_2.a, true, d1_2(
                        gservices,
                        1
                    )
                )
            } else if (gservices.a.getAndSet(false)) {
                gservices.b.clear()
                gservices.c.clear()
                gservices.d.clear()
                gservices.e.clear()
                gservices.f.clear()
                gservices.g = Any()
                gservices.h = false
            }
            // The token lets a value fetched outside the lock be cached only if no reset happened
            // in between.
            token = gservices.g
            if (gservices.b.containsKey(name)) {
                return gservices.b[name] as String?
            }
            // A key under one of the prefixes in i is answered only from the bulk load; if it is
            // not there, null is returned without a per-key query.
            for (prefix in gservices.i) {
                if (name.startsWith(prefix)) {
                    if (!gservices.h) {
                        // Load every value under the known prefixes at once.
                        val values = try {
                            // If this throws I1, h stays false and the bulk load is tried again on
                            // the next call.
                            l2_2.c(contentResolver, gservices.i, l2_2(2))
                        } catch (ignored: I1) {
                            null
                        }
                        if (values != null) {
                            if (!values.isEmpty()) {
                                val keys = values.keys
                                // Removing from the key view drops keys already held in maps c, d,
                                // e or f from the loaded values before merging.
                                keys.removeAll(gservices.c.keys)
                                keys.removeAll(gservices.d.keys)
                                keys.removeAll(gservices.e.keys)
                                keys.removeAll(gservices.f.keys)
                            }
                            if (!values.isEmpty()) {
                                if (gservices.b.isEmpty()) {
                                    // An empty cache is replaced by the loaded map itself rather
                                    // than copied into.
                                    gservices.b = values
                                } else {
                                    gservices.b.putAll(values)
                                }
                            }
                            gservices.h = true
                        }
                        if (gservices.b.containsKey(name)) {
                            return gservices.b[name] as String?
                        }
                    }
                    return null
                }
            }
        }
        var v: String? = try {
            l2_2.b(
                contentResolver,
                name
            )
        } catch (ignored: I1) {
            // A failed single-key query returns null and is not cached.
            return null
        }
        if (v != null && v.equals(null)) {
            v = null
        }
        synchronized(gservices) {
            if (token === gservices.g) {
                // Null results are cached too, so a later call hits containsKey and returns null
                // without querying again.
                gservices.b[name] = v
            }
        }
        return v
    }

    fun updateUriSources() {
        val service = secondary as K0_2
        // The new entry's key c and timestamp b are added, then the pairs are copied into two
        // parallel arrays; SparseArray keeps keys ascending, so both arrays come out in key order.
        // Example: {3→100} plus entry 5→200 gives [3, 5] and [100, 200].
        val sparseArray: SparseArray<Long> = service.s().C()
        val entry = primary as A1_2
        sparseArray.put(entry.c, entry.b)
        val store: g0_2 = service.s()
        val intArray: IntArray = IntArray(sparseArray.size())
        val longArray: LongArray = LongArray(sparseArray.size())


        for (i: Int in 0 until sparseArray.size()) {
            intArray[i] = sparseArray.keyAt(i)
            longArray[i] = sparseArray.valueAt(i).toLong()
        }

        val bundle = Bundle()
        bundle.putIntArray("uriSources", intArray);
        bundle.putLongArray("uriTimestamps", longArray)
        // The arrays are written under the keys uriSources and uriTimestamps through store.e0.p.
        store.e0.p(bundle)
    }

    override fun onError(e: Throwable) {
        // Kinds 4, 10 and 11 send the error to primary; every other kind uses the observer in
        // secondary.
        if (kind == 4) {
            (primary as Ef.h_2).onError(e)
        } else if (kind == 10) {
            (primary as v_2).onError(e)
        } else if (kind == 11) {
            (primary as v_2).onError(e)
        } else {
            (secondary as v_2).onError(e)
        }
    }

    override fun onFailure(e: Throwable) {
        when (kind) {
            // Only kind 6 handles failures; any other kind throws IllegalStateException carrying
            // e.
            6 -> {
                val service: K0_2 = secondary as K0_2
                service.u()
                service.X = false
                val host: t0_2 = service.b as t0_2
                // 1 = retriable error, 2 = retry with backoff, 3 = drop the URI
                var result = 2
                // When host.i.D(null, y_2.T0) is false, or the message is null, the result stays
                // 2.
                if (host.i.D(
                        null,
                        y_2.T0
                    )
                ) {
                    val message: String? = e.message
                    service.d0 = false
                    if (message != null) {
                        // An IllegalStateException, a message containing "garbage collected" or a
                        // ServiceUnavailableException counts as retriable, with d0 marking whether
                        // the message mentions Background; a SecurityException is dropped unless
                        // its message ends with READ_DEVICE_CONFIG.
                        if (e is java.lang.IllegalStateException
                            || message.contains("garbage collected")
                            || e.javaClass.simpleName == "ServiceUnavailableException"
                        ) {
                            if (message.contains("Background")) {
                                service.d0 = true
                            }
                            result = 1
                        } else if (e is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                            result = 3
                        }
                    }
                }
                val entry = primary as A1_2
                when (result - 1) {
                    0 -> {
                        service.zzj().X.c(
                            "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                            W_2.y(host.j().B()),
                            W_2.y(e.toString())
                        )
                        // The entry is queued again and the backoff delay restarts at 1 second.
                        service.Y = 1
                        service.O().add(entry)
                    }

                    1 -> {
                        service.O().add(entry)

                        // Once Y exceeds the cap read from y_2.q0, the delay resets to 1 and no
                        // retry is scheduled here. Otherwise a retry runs after Y seconds and Y
                        // doubles, giving delays of 1, 2, 4, 8 seconds and so on.
                        if (service.Y > (y_2.q0.a(null) as Int)) {
                            service.Y = 1
                            service.zzj().X.c(
                                "registerTriggerAsync failed. May try later. App ID, throwable",
                                W_2.y(host.j().B()),
                                W_2.y(e.toString())
                            )
                        } else {
                            service.zzj().X.d(
                                "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                                W_2.y(host.j().B()),
                                W_2.y(service.Y.toString()),
                                W_2.y(e.toString())
                            )

                            val delaySeconds: Int = service.Y
                            if (service.Z == null) {
                                // The R0_2 task is created once and reused for later delays.
                                service.Z = R0_2(service, host, 1)
                            }
                            service.Z.b(delaySeconds * 1000L)
                            service.Y = service.Y shl 1
                        }
                    }

                    2 -> {
                        service.zzj().i.c(
                            "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                            W_2.y(host.j().B()),
                            e
                        )
                        // Dropping records the entry in the stored URI sources, resets the delay
                        // and calls service.T().
                        updateUriSources()
                        service.Y = 1
                        service.T()
                    }
                }
            }

            else -> throw IllegalStateException(
                "Future should never fail. Did it get completed by GC?",
                e
            )
        }

    }

    override fun onSuccess(t: Any) {
        // Kinds 4 and 11 forward to primary and kind 12 to secondary; every other kind ignores t
        // and releases the Surface in primary and the SurfaceTexture in secondary.
        if (kind == 4) {
            (primary as Ef.h_2).onSuccess(t)
        } else if (kind == 11) {
            (primary as v_2).onSuccess(t)
        } else if (kind == 12) {
            (secondary as v_2).onSuccess(t)
        } else {
            (primary as Surface).release()
            (secondary as SurfaceTexture).release()
        }
    }

    override fun toString(): String {
        // Kind 17 prints primary as the url; every other kind uses Object's default.
        if (kind == 17) {
            return "Request{url=" + primary + "}"
        }
        return super.toString();
    }
}
