package app.dispatch

import A.f_2
import D8.b_2
import D8.c_2
import F2.q_2
import Ge.y_2
import Yf.k
import io.reactivex.rxjava3.core.Observable as l_2
import io.reactivex.rxjava3.core.ObservableSource as m_2
import io.reactivex.rxjava3.core.Single as t_2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.util.KeyedValue
import app.urls.UrlManager
import app.urls.UrlCallbacks
import io.reactivex.rxjava3.functions.Supplier as j
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import hg.i_2
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import platform.PlatformSource as v_2
import u9.p_2
import app.wiring.A_2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.completable.CompletableCache
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableError
import io.reactivex.rxjava3.internal.operators.completable.CompletableMergeArray
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromSupplier
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.mixed.ObservableConcatMapCompletable
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableDelay
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.util.ErrorMode
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * An RxJava Supplier whose get() builds a different result for each value of kind, casting payload
 * to the type that branch expects. A payload of the wrong type for its kind fails with
 * ClassCastException when get() runs. Kinds 0 to 11 have their own branches, and every other value
 * falls to the last branch. Kind 0 builds a DispatchingSupplier of kind 12 on purpose, so that it
 * reaches that last branch.
 */
class DispatchingSupplier(
    val payload: Any?,
    val kind: Int
) : j<Any?> {

    /**
     * Most branches build a new Rx chain on every call. Kind 0 is the exception, because it can
     * hand back the Completable stored in handler.e.
     */
    override fun get(): Any? {
        when (kind) {
            // Kind 0 returns either an empty Completable or one shared fetch Completable, which
            // the branch stores on the handler and reuses.
            0 -> {
                val handler = payload as c_2
                val lastFetchSource = handler.b
                // Fetch at most once per hour, and only when the stored flag asks for it
                if (3600000L - (System.currentTimeMillis() - lastFetchSource.j()) <= 0L) {
                    val needFetch = handler.c.d("remoteConfigNeedFetch")
                    // A missing flag counts as true, so a fetch runs when the key was never
                    // stored. String.toBoolean() is true only for "true", ignoring case, so any
                    // other stored text blocks the fetch.
                    if (needFetch == null || needFetch.toBoolean()) {
                        val fetchSource = handler.b
                        // Two callers can pass both checks at the same time. The lock on the
                        // handler lets only the first build the chain; the second then finds
                        // handler.e set and returns the same Completable.
                        synchronized(handler) {
                            val cached = handler.e
                            if (cached != null) {
                                return cached
                            }
                            val fetchSupplier = DispatchingSupplier(fetchSource, 12)
                            // SingleDefer calls the kind-12 supplier's get() on each subscription.
                            // The fetch Single is therefore built lazily and not while the lock is
                            // held.
                            val fetchSingle = RxJavaPlugins.onAssembly(SingleDefer<Any>(fetchSupplier as j<io.reactivex.rxjava3.core.SingleSource<Any>>))
                            val onFetched = f_2(handler, 15)
                            val fetchCompletable = RxJavaPlugins.onAssembly(SingleDoOnSuccess(fetchSingle, onFetched)).ignoreElement()
                            val onComplete = b_2(handler, 0)
                            val withCallback = RxJavaPlugins.onAssembly(i_2(fetchCompletable, onComplete, 1))
                            val errorPredicate = Functions.alwaysTrue<Throwable>()
                            // The alwaysTrue predicate turns every error into completion, so
                            // subscribers of the cached Completable never see a fetch failure.
                            val withErrorHandling = RxJavaPlugins.onAssembly(CompletableOnErrorComplete(withCallback, errorPredicate))
                            // CompletableCache subscribes upstream only once and replays the same
                            // terminal event to every later subscriber. This means one fetch
                            // serves every caller that receives this instance.
                            val shared = RxJavaPlugins.onAssembly(CompletableCache(withErrorHandling))
                            handler.e = shared
                            return shared
                        }
                    }
                }
                return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE)
            }
            // Kind 1 returns the RuntimeException as its value and does not throw it. Any caller
            // that wants it to fail must throw or emit it itself.
            1 -> return RuntimeException(
                D9.a_2.o("Unexpected null response received, request message={}", payload as E9.d_2)
            )
            2 -> {
                val source = payload as KeyedValue<*, *>
                val prefix = source.value as String
                // TreeMap keeps the groups sorted by their first character. An empty input list
                // gives an empty map, and a row whose title is an empty string throws
                // StringIndexOutOfBoundsException at [0].
                val map = TreeMap<Any, Any>()
                // Group the entries by the first character of their label
                for (item in source.key as List<v_2>) {
                    val entry = bratetix.PickerRow(item, prefix)
                    (map.computeIfAbsent((entry.title.get() as String)[0]) { ArrayList<Any?>() } as MutableList<Any?>).add(entry)
                }
                return Single.just(map)
            }
            // Kind 3 first emits the locally loaded URLs, then a stream built from three merged
            // sources, each passed through UrlCallbacks steps and the Q6 filters.
            3 -> {
                val resolver = payload as UrlManager
                val urls = resolver.loadUrls()
                UrlManager.logUrls("Aggregated available urls", urls)
                val firstSource = resolver.source
                val updates = resolver.connection.publisher.observeOn(resolver.scheduler)
                val onUpdate = UrlCallbacks(resolver, 2)
                val emptyConsumer = Functions.emptyConsumer<Any>()
                val emptyAction = Functions.EMPTY_ACTION
                val secondSource = RxJavaPlugins.onAssembly(ObservableDoOnEach<Any>(updates, onUpdate, emptyConsumer, emptyAction, Functions.EMPTY_ACTION))
                val clientSubject = resolver.registry.changes()
                val clientMapper = Q6.g_2(14)
                val clientMapped = RxJavaPlugins.onAssembly(ObservableFilter(clientSubject, clientMapper))
                val clientFilter = Q6.g_2(15)
                val thirdSource = RxJavaPlugins.onAssembly(ObservableMap(clientMapped, clientFilter))
                Objects.requireNonNull(firstSource, "source1 is null")
                Objects.requireNonNull(secondSource, "source2 is null")
                Objects.requireNonNull(thirdSource, "source3 is null")
                // fromArray followed by flatMap(identity) merges the three sources. A
                // maxConcurrency of 4 is above the source count of 3, so all three are subscribed
                // at once. Because delayErrors is false, the first error from any of them ends the
                // merge.
                val merged = Observable.fromArray(*arrayOf<m_2<*>>(firstSource, secondSource, thirdSource))
                val identity = Functions.identity<m_2<*>>()
                val flattened = merged.flatMap(identity, false, 4, Flowable.bufferSize()).observeOn(resolver.scheduler)
                val versionFilter = UrlCallbacks(resolver, 3)
                val versionChecked = RxJavaPlugins.onAssembly(ObservableMap(flattened, versionFilter)).filter(Q6.g_2(17))
                val onVersionChecked = UrlCallbacks(resolver, 5)
                val retried = RxJavaPlugins.onAssembly(ObservableDoOnEach(versionChecked, onVersionChecked, emptyConsumer, emptyAction, Functions.EMPTY_ACTION))
                    .switchMap(UrlCallbacks(resolver, 6) as io.reactivex.rxjava3.functions.Function<Any, m_2<Any>>)
                val unit = TimeUnit.SECONDS
                val scheduler = resolver.scheduler
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                // Each item is held back by 1 second on resolver.scheduler. With delayError false,
                // an error passes through at once instead of waiting.
                val delayed = RxJavaPlugins.onAssembly(ObservableDelay(retried, 1L, unit, scheduler, false))
                val onDelayed = UrlCallbacks(resolver, 7)
                val delayedLogged = RxJavaPlugins.onAssembly(ObservableDoOnEach(delayed, onDelayed, emptyConsumer, emptyAction, Functions.EMPTY_ACTION))
                val onRemoteUrl = UrlCallbacks(resolver, 0)
                val remoteUrls = RxJavaPlugins.onAssembly(ObservableDoOnEach(delayedLogged, onRemoteUrl, emptyConsumer, emptyAction, Functions.EMPTY_ACTION))
                    .observeOn(resolver.scheduler)
                // urls is read once, when get() runs, not on each subscription. A later subscriber
                // therefore gets the same local list first.
                val localUrls = Observable.just(urls)
                val onLocalUrl = UrlCallbacks(resolver, 7)
                val localLogged = RxJavaPlugins.onAssembly(ObservableDoOnEach(localUrls, onLocalUrl, emptyConsumer, emptyAction, Functions.EMPTY_ACTION))
                Objects.requireNonNull(localLogged, "other is null")
                // concat subscribes to the remote stream only after the local Observable
                // completes. Because just() completes right after its one item, the local URLs
                // always come out before any remote item.
                val combined = Observable.concat(localLogged, remoteUrls)
                val statusSubject = resolver.connection
                val statusAction = Jd.a_2(statusSubject, 22)
                // With delayErrors false, an error from the inner Single or the outer stream ends
                // the result at once. A new combined item also disposes the pending inner Single.
                val withStatus = RxJavaPlugins.onAssembly(ObservableSwitchMapSingle(combined, statusAction, false))
                val urlFilter = UrlCallbacks(resolver, 1)
                val urlChecked = RxJavaPlugins.onAssembly(ObservableMap(withStatus, urlFilter)).filter(Q6.g_2(17))
                val onUrlChecked = UrlCallbacks(resolver, 4)
                val urlLogged = RxJavaPlugins.onAssembly(ObservableDoOnEach(urlChecked, onUrlChecked, emptyConsumer, emptyAction, Functions.EMPTY_ACTION))
                val resultFilter = Q6.g_2(16)
                return RxJavaPlugins.onAssembly(ObservableMap(urlLogged, resultFilter))
            }
            // Kind 4 returns a Maybe: it is empty when M9.a_2.p accepts the settings id. Otherwise
            // it uses a cached value or a lazy load.
            4 -> {
                val provider = payload as X7.i_2
                val settings = provider.o0
                return if (M9.a_2.p(settings.i())) {
                    RxJavaPlugins.onAssembly(MaybeEmpty.INSTANCE)
                } else {
                    val bundleId = settings.i()
                    // provider.A0 is reused only when it is non-null and z0 matches the current
                    // id. Objects.equals treats two nulls as equal, and a different id forces a
                    // reload.
                    if (provider.A0 != null && Objects.equals(provider.z0, bundleId)) {
                        Maybe.just(provider.A0)
                    } else {
                        val repository = provider.Y.o
                        val loader = P7.a_2(1, repository, bundleId)
                        // MaybeFromSupplier runs the loader only on subscription, not when get()
                        // builds the chain.
                        val loaded = RxJavaPlugins.onAssembly(MaybeFromSupplier(loader))
                        val onLoaded = X7.c_2(0, provider, bundleId)
                        RxJavaPlugins.onAssembly(MaybeMap(loaded, onLoaded))
                    }
                }
            }
            5 -> {
                val resolver = payload as ed.e_2
                val session = (resolver.f as wa.a_2).e
                // When a session is present and its a is positive, resolver.d.m(session) runs
                // during get() itself, before anyone subscribes. The returned Completable is then
                // already empty.
                return if (session != null && session.a > 0L) {
                    (resolver.d as ed.d_2).m(session)
                    RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE)
                } else {
                    resolver.b()
                }
            }
            // currentOffers() is evaluated when get() runs, so the Single emits that snapshot to
            // every subscriber.
            6 -> return Single.just((payload as store.OfferStore).currentOffers())
            7 -> {
                val restrictions = payload as lc.a_2
                // Callers must check a() before using this kind; when it is false, get() throws
                // instead of returning a failing source. Only the first element of b is used, so
                // an empty b would throw an index error.
                if (!restrictions.a()) {
                    throw IllegalStateException("Error on resolving restrictions simple, check a possibility before using next method call: canResolveRestrictionsSimple()")
                }
                return (restrictions.b[0] as l8.a_2).a()
            }
            8 -> {
                // Kind 8 completes when b() is false and fails with an Exception when b() is true.
                return if (!((payload as dd.m_2).d as lc.a_2).b()) {
                    RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE)
                } else {
                    val failure = Exception("Background restriction resolve failure")
                    RxJavaPlugins.onAssembly(CompletableError(failure))
                }
            }
            9 -> {
                val firebaseAnalytics = (payload as rb.a_2).d
                val task: Task<*> = try {
                    // The lock on the FirebaseAnalytics class makes only the first caller create
                    // the executor stored in b. Every later caller reuses that stored instance.
                    val executor = synchronized(FirebaseAnalytics::class.java) {
                        if (firebaseAnalytics.b == null) {
                            firebaseAnalytics.b = y_2(
                                0,
                                1,
                                30L,
                                TimeUnit.SECONDS,
                                ArrayBlockingQueue(100)
                            )
                        }
                        firebaseAnalytics.b
                    }
                    Tasks.call(executor, G.b_2(firebaseAnalytics, 5))
                } catch (e: RuntimeException) {
                    val measurement = firebaseAnalytics.a
                    measurement.e(m0_2(measurement, "Failed to schedule task for getAppInstanceId", null))
                    Tasks.forException<Any>(e)
                }
                val taskSource = oc.l_2(task)
                return RxJavaPlugins.onAssembly(jg.f_2(taskSource, 0))
            }
            10 -> {
                val completables = arrayOfNulls<Completable>(2)
                val startupSteps = arrayOfNulls<Completable>(3)
                val manager = payload as p_2
                val firstStep = u9.i_2(manager, 3)
                val events = manager.i
                ObjectHelper.verifyPositive(2, "capacityHint")
                // verifyPositive checks the prefetch of 2 passed here. ErrorMode.IMMEDIATE makes
                // an error from any inner Completable end this step without waiting for the inner
                // Completables still in flight.
                startupSteps[0] = RxJavaPlugins.onAssembly(ObservableConcatMapCompletable(events, firstStep, ErrorMode.IMMEDIATE, 2))
                val secondStep = u9.i_2(manager, 4)
                val states = manager.h
                val statesCompletable = RxJavaPlugins.onAssembly(ObservableFlatMapCompletableCompletable(states, secondStep, false))
                val config = manager.e
                // doOnComplete attaches the hd.f_2 action to run only when every Completable
                // mapped from states has finished.
                startupSteps[1] = statesCompletable.doOnComplete(hd.f_2(config, 24))
                val thirdStep = u9.i_2(manager, 0)
                val configCompletable = config.b
                // CompletableResumeNext switches to the Completable from thirdStep if config.b
                // fails. If config.b completes, thirdStep is never used.
                startupSteps[2] = RxJavaPlugins.onAssembly(CompletableResumeNext(configCompletable, thirdStep))
                // manager.a is called when get() runs. The Completable it returns is subscribed
                // only after the merged startup steps complete.
                val followUp = manager.a(u9.j(0), k(20))
                // CompletableMergeArray subscribes to all three startup steps at once and
                // completes after the last one does. concatArray then starts followUp only after
                // that, and any error ends the whole chain before followUp runs.
                completables[0] = RxJavaPlugins.onAssembly(CompletableMergeArray(startupSteps))
                completables[1] = followUp
                return Completable.concatArray(*completables.requireNoNulls())
            }
            // Payload must be an Array<Any?>, whose elements are spread as the varargs after the
            // message text.
            11 -> return E4.a_2("Requests are not supported, received request: {}", *(payload as Array<Any?>))
            else -> {
                // This branch serves kind 12, built by kind 0, and any other unlisted kind. It
                // returns a Single wrapped in subscribe, error and success hooks from z8.y_2, plus
                // a final success hook with the trace.
                val manager = payload as q_2
                // The trace and the task are obtained when get() runs. Under the SingleDefer from
                // kind 0, that happens once per subscription.
                val trace = (manager.c as z8.q_2).a("remote_config_fetching")
                val token = manager.b as A_2
                val task = ((token.b as o.j).a as l7.d_2).a()
                val taskSource = oc.l_2(task)
                val fetched = RxJavaPlugins.onAssembly(SingleFromCallable(taskSource))
                val firstMapped = RxJavaPlugins.onAssembly(SingleDoOnSubscribe(fetched, z8.y_2(token, 0)))
                val secondMapped = RxJavaPlugins.onAssembly(SingleDoOnError(firstMapped, z8.y_2(token, 1)))
                val thirdMapped = RxJavaPlugins.onAssembly(SingleDoOnSuccess(secondMapped, z8.y_2(token, 2)))
                val traced = rb.h_2(trace, 25)
                // The traced success hook wraps the token hooks, so on success it runs after the
                // token's success hook.
                return RxJavaPlugins.onAssembly(SingleDoOnSuccess(thirdMapped, traced))
            }
        }
    }
}
