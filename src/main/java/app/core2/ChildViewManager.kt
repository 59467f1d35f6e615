/*
 * A single class plays many unrelated roles, picked by the kind each constructor sets, and the
 * untyped slots helper, owner and target are cast to whatever that role needs. Kind 9 tracks a
 * RecyclerView's children: owner is queried by index and target lists hidden views, and
 * offsetToChild, hideView and unhideView support the add, attach and detach methods. Kind 10 wraps
 * a TypedArray made by obtainStyledAttributes, which recycle must release once the getters are
 * done. Other roles relay completable events, turning an error into completion, and handle an
 * upload result by waking a waiting thread, encoding values or posting lifecycle events.
 */
package app.core2

import V4.D1_2
import V4.K0_2
import V4.X0_2
import V4.X_2
import V4.t0_2

import X7.S_2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Y_2
import androidx.lifecycle.y_2
import androidx.lifecycle.z_2
import androidx.recyclerview.widget.RecyclerView

import app.ui3.E_2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

import o.O_2

import uf.L
import uf.M_2
import app.logging.Logger
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.plugins.RxJavaPlugins


class ChildViewManager : CompletableObserver, X0_2 {
    /**
     * Set once by the constructor and only read by toString, so every other method depends on the
     * caller using an instance built for that role.
     */
    @JvmField
    val kind: Int
    /**
     * Depends on the role: the holder of the RecyclerView for kind 9, a Context for kind 10, the
     * downstream observer for kind 3, a Logger for kind 0.
     */
    @JvmField
    var helper: Any? = null
    /**
     * Depends on the role: the object queried with b, d, f and g for kind 9, the TypedArray for
     * kind 10, the SequentialDisposable for kind 3, a Handler for kind 7.
     */
    @JvmField
    var owner: Any? = null
    /**
     * Depends on the role: the hidden-view list for kind 9, a TypedValue created on first use for
     * kind 10, the last posted runnable for kind 7, the two-column table for putOption.
     */
    @JvmField
    var target: Any? = null

    /**
     * Passes completion unchanged to the downstream observer in helper.
     */
    override fun onComplete() {
        (helper as CompletableObserver).onComplete();
    }

    /**
     * Handles the outcome of an upload. It logs success or failure, hands a status update for the
     * row to storage, then stores the result in the shared AtomicReference and wakes every thread
     * waiting on it.
     */
    override fun b(statusCode: Int, exception: IOException?, responseBytes: ByteArray?) {
        val service = helper as K0_2
        val result = owner as AtomicReference<Any?>
        val row = target as D1_2
        service.u()
        // Only 200, 204 and 304 are accepted, so a 201 or any other 2xx status counts as a
        // failure.
        val acceptedStatus = statusCode == 200 || statusCode == 204 || statusCode == 304
        // An exception fails the upload even when the status was accepted.
        val success = acceptedStatus && (exception == null)
        if (success) {
            service.zzj().d0.a(row.a, "[sgtm] Upload succeeded for row_id")
        } else {
            service.zzj().X.d("[sgtm] Upload failed for row_id. response, exception", row.a, statusCode, exception)
        }
        val storage = (service.b as t0_2).n()
        // Built with 1 for success or 2 for failure, plus the row's a and f values.
        val status = V4.d_2(if (success) 1 else 2, row.a, row.f)
        storage.u()
        storage.z()
        val info = storage.M(true)
        val task = C6.a_2(8)
        task.b = storage
        task.c = info
        task.d = status
        storage.E(task)
        service.zzj().d0.c("[sgtm] Updated status for row_id", row.a, if (success) "SUCCESS" else "FAILURE")
        // Both the set and notifyAll happen under the result's monitor. A waiter sees the value as
        // soon as it wakes, and notifyAll would throw IllegalMonitorStateException without the
        // lock.
        synchronized(result) {
            result.set(success)
            (result as java.lang.Object).notifyAll()
        }
    }

    /**
     * Sets only the kind and leaves all three slots null.
     */
    constructor(cmd: Int) {
        this.kind = cmd
    }

    /**
     * Fills all three slots directly. b expects a K0_2, an AtomicReference and a D1_2, in that
     * order.
     */
    constructor(obj1: Any?, obj2: Any?, obj3: Any?, type: Int) {
        this.kind = type
        this.helper = obj1
        this.owner = obj2
        this.target = obj3
    }

    /**
     * Kind 9 setup. The child methods below need the callback's b field to be a RecyclerView, and
     * they start with an empty hidden-view list.
     */
    constructor(callback: E_2?) {
        this.kind = 9
        this.helper = callback
        this.owner = X_2(2)
        this.target = ArrayList<View>()
    }

    /**
     * Kind 7 setup. The no-argument Handler binds to the calling thread's Looper, so this must run
     * on a thread that has one.
     */
    constructor(provider: z_2) {
        this.kind = 7;
        this.helper = y_2(provider);
        this.owner = Handler();
    }

    /**
     * Kind 0 setup for geocodeAddresses, which reads the API from owner and logs errors through
     * helper.
     */
    constructor(serviceHelper: E_2?, source: B8.a_2?) {
        this.kind = 0;
        this.helper = Logger.forClass(ChildViewManager::class.java);
        this.owner = serviceHelper;
        this.target = source;
    }

    constructor(disposable: S_2?) {
        this.kind = 6;
        this.target = disposable;
    }

    /**
     * Kind 10 setup. The getters read the TypedArray from owner and resolve resources against the
     * Context in helper.
     */
    constructor(context: Context?, a: TypedArray?) {
        this.kind = 10
        helper = context
        owner = a
    }

    constructor() {
        kind = 4
        target = b7.b_2(12)
    }

    /**
     * Kind 3 setup. onError reads upstream, body receives the events, and comp holds the current
     * subscription.
     */
    constructor(upstream: Nf.f_2?, body: CompletableObserver?, comp: SequentialDisposable?) {
        kind = 3
        this.target = upstream
        this.helper = body
        this.owner = comp
    }

    /**
     * Only the registry is kept, in target, where cacheSubscription reads its b map.
     */
    constructor(registry: E6.g_2?, glide: com.bumptech.glide.f_2?) {
        kind = 1
        this.target = registry
    }

    // Replaces the entry stored under the key, appending a new row when it is missing
    fun putOption(value: L?) {
        // The key never changes, so every call updates the same row of the two-column table in
        // target.
        val key = M_2.c
        var index = 0
        while (true) {
            // Linear search that compares column 0 of each row using equals. index ends as -1 when
            // no row matches.
            val options = target as Array<Array<Any?>>
            if (index >= options.size) {
                index = -1
                break
            }
            if (key.equals(options[index][0])) {
                break
            }
            index++
        }
        if (index == -1) {
            val options = target as Array<Array<Any?>>
            // Grows the table by one row and copies the old rows across. For example, a 3-row
            // table becomes 4 rows, and the entry is written at index 3.
            val grown = java.lang.reflect.Array.newInstance(Any::class.java, options.size + 1, 2) as Array<Array<Any?>>
            System.arraycopy(options, 0, grown, 0, options.size)
            target = grown
            index = grown.size - 1
        }
        (target as Array<Array<Any?>>)[index] = arrayOf<Any?>(key, value)
    }

    /**
     * Each new upstream subscription replaces the previous one in the shared SequentialDisposable;
     * replace does not dispose the old one.
     */
    override fun onSubscribe(disposable: Disposable) {
        (owner as SequentialDisposable).replace(disposable)
    }

    /**
     * Reads c from upstream first. If that throws, the downstream gets both failures as a
     * CompositeException. Otherwise the original error is dropped, the slot is cleared and the
     * downstream completes.
     */
    override fun onError(e: Throwable) {
        val observer = helper as CompletableObserver
        try {
            (target as Nf.f_2).c
        } catch (e1: Throwable) {
            Exceptions.throwIfFatal(e1)
            observer.onError(CompositeException(e1, e))
            return
        }
        try {
            (owner as SequentialDisposable).replace(EmptyDisposable.INSTANCE)
            observer.onComplete()
        } catch (e1: NullPointerException) {
            throw e1
        } catch (e1: Throwable) {
            // Any other failure goes to the global RxJava error handler and is rethrown inside a
            // NullPointerException, with the original as its cause.
            Exceptions.throwIfFatal(e1)
            RxJavaPlugins.onError(e1)
            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            wrapped.initCause(e1)
            throw wrapped
        }
    }

    /**
     * The offset counts visible children only, so it is mapped first. An unmatched offset gives
     * -1, for which ViewGroup.getChildAt returns null.
     */
    fun getChildViewAt(offset: Int): View? {
        val index = offsetToChild(offset)
        return ((helper as E_2).b as RecyclerView).getChildAt(index)
    }

    /**
     * Counts every child of the RecyclerView, including hidden ones.
     */
    fun getVisibleChildCount(): Int {
        return ((helper as E_2?)!!.b as RecyclerView).childCount
    }

    /**
     * Takes a raw child index that is not mapped through offsetToChild.
     */
    fun getVisibleChildAt(index: Int): View? {
        return ((helper as E_2?)!!.b as RecyclerView).getChildAt(index)
    }

    fun addViewAt(child: View, offset: Int, disableTouch: Boolean) {
        val rv = (helper as E_2?)!!.b as RecyclerView
        // A negative offset appends after the last child. Otherwise the visible offset is turned
        // into a raw index, and owner is told of the insertion through f before the view is added.
        var index = if (offset < 0) (rv.childCount) else (offsetToChild(offset))
        (owner as X_2?)!!.f(index, disableTouch)
        // The child is recorded as hidden and its accessibility state is set before addView
        // attaches it.
        if (disableTouch) {
            hideView(child)
        }
        rv.addView(child, index)
        val vh = RecyclerView.K(child)
        // Listeners in s0 are notified in reverse order, so the last one added is told first.
        if (rv.s0 != null) {
            for (i in rv.s0!!.size - 1 downTo 0) {
                (rv.s0!![i] as dc.f_2).onChildViewAttachedToWindow(child)
            }
        }
    }

    /**
     * Maps the visible offset, reports the removal to owner through g, sets flag 256 on the
     * holder, then detaches it through RecyclerView.c.
     */
    fun detachViewAt(offset: Int) {
        var index = offsetToChild(offset)
        (owner as X_2?)!!.g(index)
        val rv = (helper as E_2?)!!.b as RecyclerView
        val view = rv.getChildAt(index)
        if (view != null) {
            val vh = RecyclerView.K(view)
            if (vh != null) {
                // Throws IllegalArgumentException with the holder and the RecyclerView description
                // when m() is true and r() is false.
                require(!vh.m() || vh.r()) {
                    "called detach on an already" +
                            " detached child " + vh + rv.z()
                }
                // attachViewAt clears this same bit again, so the two calls must stay paired.
                vh.b(256)
            }
        }
        RecyclerView.c(index, rv)
    }

    /**
     * Looks up the encoder by the value's exact runtime class, so a subclass with no entry of its
     * own fails even when its parent has one. A null value encodes nothing.
     */
    @Throws(IOException::class)
    fun encode(value: Any?, stream: ByteArrayOutputStream?) {
        val valueEncoders = owner as HashMap<Any?, Any?>?
        val objectEncoders = helper as HashMap<Any?, Any?>
        val fallbackEncoder = target as v6.a_2?
        val context = w6.f_2(stream, objectEncoders, valueEncoders, fallbackEncoder)
        if (value != null) {
            val encoder: t6.a_2? = objectEncoders[value.javaClass] as t6.d_2?
            if (encoder == null) {
                // Throws t6.b_2 naming the class when there is no entry for it.
                throw t6.b_2("No encoder for " + value.javaClass)
            }
            encoder.a(value, context)
        }
    }

    /**
     * Returns all children minus the hidden ones. For example, 10 children with 3 hidden gives 7.
     */
    fun getHiddenCount(): Int {
        return ((helper as E_2?)!!.b as RecyclerView).childCount - (target as ArrayList<*>).size
    }

    /**
     * A non-zero resource id is first resolved through l1.g_2.c with the Context. If there is no
     * id, or that lookup gives null, the TypedArray's own getColorStateList is used.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val array = owner as TypedArray
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = l1.g_2.c(helper as Context?, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return array.getColorStateList(index)
    }

    /**
     * A non-zero resource id always goes through w4.a_2.i, and its result is returned even if
     * null. Only values without a resource id fall back to TypedArray.getDrawable.
     */
    fun getDrawable(index: Int): Drawable? {
        val array = owner as TypedArray
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                return w4.a_2.i(helper as Context?, resourceId)
            }
        }
        return array.getDrawable(index)
    }

    /**
     * Unlike getDrawable, only resource references are resolved; an attribute without one returns
     * null.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((owner as TypedArray).hasValue(index)) {
            val resourceId = (owner as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = o.s_2.a()
                val context = helper as Context?
                val drawable = synchronized(manager) {
                    manager.a.d(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Returns null at once when there is no font resource. The TypedValue in target is created on
     * first use and reused by later calls on this instance.
     */
    fun getFont(index: Int, style: Int, callback: O_2?): Typeface? {
        val resourceId = (owner as TypedArray).getResourceId(index, 0)
        if (resourceId == 0) {
            return null
        }
        if ((target as TypedValue?) == null) {
            target = TypedValue()
        }
        val typedValue = target as TypedValue?
        val context = helper as Context
        // A restricted Context gets null and no lookup is made.
        return if (!context.isRestricted) n1.n_2.b(context, resourceId, typedValue, style, callback, true, false) else null
    }

    /**
     * Sends all the addresses in one request, then filters and maps the reply. The success hook
     * receives this object and the addresses, and errors are logged through helper. The hooks run
     * only once the Maybe is subscribed.
     */
    fun geocodeAddresses(addresses: List<*>?): Maybe<*> {
        val api = (owner as E_2).b as lb.a_2
        val request = E7.m_2()
        request.a = addresses
        val call = api.a.a.q(request)
        val mapped = RxJavaPlugins.onAssembly(MaybeFilter(call, ka.r_2(9)))
        return RxJavaPlugins.onAssembly(MaybeMap(mapped, rb.j(4)))
            .doOnSuccess(ga.r_2(13, this, addresses))
            .doOnError(I8.c_2(helper as Logger, 19))
    }

    /**
     * Reattaches a detached child. It maps the index and handles hidden views the same way as
     * addViewAt, then clears bit 256 before RecyclerView.a reattaches the child with lp.
     */
    fun attachViewAt(child: View, offset: Int, lp: ViewGroup.LayoutParams?, disableTouch: Boolean) {
        val rv = ((helper as E_2?)!!.b as RecyclerView)
        var index = if (offset < 0) (rv.childCount) else (offsetToChild(offset))
        (owner as X_2?)!!.f(index, disableTouch)
        if (disableTouch) {
            hideView(child)
        }
        val vh = RecyclerView.K(child)
        if (vh != null) {
            // Throws when neither m() nor r() is true.
            if (!vh.m() && !vh.r()) {
                throw IllegalArgumentException(("Called attach on a child which is not detached: $vh") + rv.z())
            }
            // Clears only bit 256 and keeps every other flag. For example, j = 0x101 becomes
            // 0x001.
            vh.j = vh.j and ((256).inv())
        }
        RecyclerView.a(rv, child, index, lp)
    }

    /**
     * The previous runnable is run directly here before it is replaced, whether or not its post
     * has already run. The new runnable goes to the front of the Handler's queue.
     */
    fun observeLifecycle(event: androidx.lifecycle.n_2?) {
        val previous = target as Y_2?
        previous?.run()
        val runnable = Y_2(helper as y_2?, event)
        // Only the latest runnable is kept, so the next call will run this one.
        target = runnable
        (owner as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * The TypedArray cannot be read after recycle, so the getters on this instance must not be
     * called afterwards.
     */
    fun recycle() {
        (owner as TypedArray).recycle()
    }

    /**
     * Checks that the list is not empty through C.d_2.M. It stores an unmodifiable copy in helper,
     * so later changes to the argument are not seen.
     */
    fun setAddresses(addresses: List<*>) {
        C.d_2.M("addrs is empty", !addresses.isEmpty())
        helper = Collections.unmodifiableList(ArrayList(addresses))
    }

    // Records the view as hidden and keeps it away from accessibility services
    fun hideView(child: View) {
        (target as ArrayList<View>).add(child)
        val callback = helper as E_2
        val vh = RecyclerView.K(child)
        if (vh != null) {
            // A pending value in q, meaning any value other than -1, is saved in p for later
            // restoring. Otherwise the view's current importance is saved.
            val pending = vh.q
            val itemView = vh.a
            if (pending != -1) {
                vh.p = pending
            } else {
                vh.p = itemView.importantForAccessibility
            }
            val rv = callback.b as RecyclerView
            // While N() is true the change is deferred: q gets 4
            // (IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS) and the holder is queued in h1.
            // Otherwise the view is changed at once.
            if (rv.N()) {
                vh.q = 4
                rv.h1.add(vh)
            } else {
                itemView.importantForAccessibility = 4
            }
        }
    }

    fun unhideView(child: View) {
        // Does nothing for a view that is not in the hidden list. remove matches with equals and
        // drops only the first match.
        if ((target as ArrayList<View>).remove(child)) {
            val callback = helper as E_2
            val vh = RecyclerView.K(child)
            if (vh != null) {
                // Restores the value hideView saved, deferred through q and h1 under the same N()
                // condition, then resets p to 0.
                val orig_state = vh.p
                val rv = callback.b as RecyclerView
                if (rv.N()) {
                    vh.q = orig_state
                    rv.h1.add(vh)
                } else {
                    vh.a.importantForAccessibility = orig_state
                }
                vh.p = 0
            }
        }
    }

    /**
     * Only kind 9 has its own text: the owner's text plus the size of the hidden list.
     */
    override fun toString(): String {
        when (kind) {
            9 -> return (owner as X_2).toString() + ", hidden list:" + (target as ArrayList<*>).size
            else -> return super.toString()
        }
    }

    // Translates an index among visible children into an index among all children
    fun offsetToChild(offset: Int): Int {
        // A negative offset never matches.
        if (offset < 0) {
            return -1
        }

        val total = ((helper as E_2?)!!.b as RecyclerView).childCount
        var off = offset
        // diff is offset minus (off - b(off)), and off jumps ahead by diff. For example, with
        // offset 2 and b(2) = 1, diff is 1, so off becomes 3. If b(3) is also 1, diff is 0 and off
        // matches.
        while (off < total) {
            val visOff = (owner as X_2?)!!.b(off)
            val diff = (offset - (off - visOff))
            if (diff == 0) {
                // On a match, indices where d(off) is true are skipped, and the first index after
                // them is returned.
                while ((owner as X_2?)!!.d(off)) {
                    off++
                }
                return off
            }
            off += diff
        }
        // Returns -1 when the walk passes the last child.
        return -1
    }

    fun cacheSubscription() {
        // Skips the call when helper is null or owner is null or empty.
        if ((helper as C6.e_2?) == null || TextUtils.isEmpty(owner as String?)) {
            return
        }

        val cache = (target as E6.g_2).b
        // Holding the map's monitor makes creating the set and adding to it one step for other
        // threads that lock the same map.
        synchronized(cache) {
            var ks: MutableSet<C6.e_2?>? = null
            if (cache.containsKey(owner as String?)) {
                ks = cache[owner as String?] as MutableSet<C6.e_2?>?
            } else {
                ks = HashSet<C6.e_2?>()
                cache.put(owner as String?, ks)
            }

            if (!ks!!.contains(helper as C6.e_2?)) {
                ks.add(helper as C6.e_2?)
            }
        }
    }

    companion object {
        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int, defStyleRes: Int): ChildViewManager {
            return ChildViewManager(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes))
        }
    }
}
