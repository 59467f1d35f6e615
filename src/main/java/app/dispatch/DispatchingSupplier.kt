package app.dispatch

import A.f_2
import D8.b_2
import D8.c_2
import F2.q_2
import Ge.y_2
import Yf.k
import Yf.l_2
import Yf.m_2
import Yf.t_2
import bg.j
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import dg.e_2
import hg.i_2
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import jg.n_2
import lg.B0
import lg.G_2
import lg.I_2
import lg.t0_2
import mg.g_2
import app.platform.v_2
import u9.p_2
import w2.B_2
import app.wiring.A_2

/**
 * Each kind expects its own payload type, and a payload of the wrong type throws
 * ClassCastException at the cast. Any kind above 11 falls through to the final branch, which is
 * the remote config fetch that kind 0 builds with kind 12.
 */
class DispatchingSupplier(
    val payload: Any?,
    val kind: Int
) : j {

    override fun get(): Any? {
        when (kind) {
            0 -> {
                val handler = payload as c_2
                // The stored time from j() is compared with the current time in milliseconds. If
                // the last fetch was 3,000,000 ms ago, 3,600,000 − 3,000,000 = 600,000 > 0, so no
                // fetch happens.
                val lastFetchSource = handler.b
                // Fetch at most once per hour, and only when the stored flag asks for it
                if (3600000L - (System.currentTimeMillis() - lastFetchSource.j()) <= 0L) {
                    // A missing flag counts as "fetch"; any stored text other than "true"
                    // (ignoring case) turns the fetch off.
                    val needFetch = handler.c.d("remoteConfigNeedFetch")
                    if (needFetch == null || needFetch.toBoolean()) {
                        val fetchSource = handler.b
                        // Locking on the handler makes concurrent callers reuse one completable
                        // instead of each starting its own fetch.
                        synchronized(handler) {
                            val cached = handler.e
                            if (cached != null) {
                                return cached
                            }
                            val fetchSupplier = DispatchingSupplier(fetchSource, 12)
                            val fetchSingle = B_2.n(mg.d_2(fetchSupplier, 0))
                            val onFetched = f_2(handler, 15)
                            val fetchCompletable = B_2.n(g_2(fetchSingle, onFetched, 2)).e()
                            val onComplete = b_2(handler, 0)
                            val withCallback = B_2.j(i_2(fetchCompletable, onComplete, 1))
                            val errorPredicate = e_2.g
                            val withErrorHandling = B_2.j(hg.a_2(3, withCallback, errorPredicate))
                            val shared = B_2.j(hg.c_2(withErrorHandling))
                            // The completable is stored while the lock is still held, so the next
                            // caller gets it back above.
                            handler.e = shared
                            return shared
                        }
                    }
                }
                // Returned when less than an hour has passed or the stored flag is false.
                return B_2.j(hg.j.a)
            }
            // The exception is returned, not thrown, so the caller decides whether to raise it.
            1 -> return RuntimeException(
                D9.a_2.o("Unexpected null response received, request message={}", payload as E9.d_2)
            )
            2 -> {
                val source = payload as M9.d_2
                val prefix = source.b as String
                // A TreeMap keeps the groups sorted by their first character.
                val map = TreeMap<Any, Any>()
                // Group the entries by the first character of their label
                for (item in source.a as List<v_2>) {
                    // An empty label would throw StringIndexOutOfBoundsException when its first
                    // character is read below.
                    val entry = S8.b_2(item, prefix)
                    (map.computeIfAbsent((entry.b.get() as String)[0], S8.c_2(5)) as MutableList<Any?>).add(entry)
                }
                return t_2.f(map)
            }
            3 -> {
                val resolver = payload as S9.e_2
                val urls = resolver.j()
                S9.e_2.n("Aggregated available urls", urls)
                val firstSource = resolver.a
                val updates = resolver.e.d.u(resolver.g)
                val onUpdate = S9.b_2(resolver, 2)
                val emptyConsumer = e_2.d
                val emptyAction = e_2.c
                val secondSource = B_2.m(lg.v_2(updates, onUpdate, emptyConsumer, emptyAction))
                val clientSubject = resolver.f.d
                val clientMapper = Q6.g_2(14)
                val clientMapped = B_2.m(lg.d_2(clientSubject, clientMapper, 4))
                val clientFilter = Q6.g_2(15)
                val thirdSource = B_2.m(G_2(clientMapped, clientFilter, 3))
                val lock = resolver.h
                // lock.b is read under its own lock before the four sources are merged.
                val fourthSource = synchronized(lock) {
                    lock.b
                }
                Objects.requireNonNull(firstSource, "source1 is null")
                Objects.requireNonNull(secondSource, "source2 is null")
                Objects.requireNonNull(thirdSource, "source3 is null")
                Objects.requireNonNull(fourthSource, "source4 is null")
                val merged = l_2.p(*arrayOf<m_2<*>>(firstSource, secondSource, thirdSource, fourthSource))
                val identity = e_2.a
                val flattened = merged.o(identity, 4, Yf.e_2.b).u(resolver.g)
                val versionFilter = S9.b_2(resolver, 3)
                val versionChecked = B_2.m(G_2(flattened, versionFilter, 3)).i(Q6.g_2(17))
                val onVersionChecked = S9.b_2(resolver, 5)
                val retried = B_2.m(lg.v_2(versionChecked, onVersionChecked, emptyConsumer, emptyAction))
                    .z(S9.b_2(resolver, 6))
                val unit = TimeUnit.SECONDS
                val scheduler = resolver.g
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                // Emissions are shifted by 1 second on the resolver's scheduler before they are
                // logged.
                val delayed = B_2.m(B0(retried, 1L, unit, scheduler))
                val onDelayed = S9.b_2(resolver, 7)
                val delayedLogged = B_2.m(lg.v_2(delayed, onDelayed, emptyConsumer, emptyAction))
                val onRemoteUrl = S9.b_2(resolver, 0)
                val remoteUrls = B_2.m(lg.v_2(delayedLogged, onRemoteUrl, emptyConsumer, emptyAction))
                    .u(resolver.d)
                val localUrls = l_2.r(urls)
                val onLocalUrl = S9.b_2(resolver, 7)
                val localLogged = B_2.m(lg.v_2(localUrls, onLocalUrl, emptyConsumer, emptyAction))
                Objects.requireNonNull(localLogged, "other is null")
                val combined = l_2.h(localLogged, remoteUrls)
                val statusSubject = resolver.c
                val statusAction = Jd.a_2(statusSubject, 22)
                val withStatus = B_2.m(fg.d_2(combined, statusAction, 1))
                val urlFilter = S9.b_2(resolver, 1)
                val urlChecked = B_2.m(G_2(withStatus, urlFilter, 3)).i(Q6.g_2(17))
                val onUrlChecked = S9.b_2(resolver, 4)
                val urlLogged = B_2.m(lg.v_2(urlChecked, onUrlChecked, emptyConsumer, emptyAction))
                val resultFilter = Q6.g_2(16)
                return B_2.m(G_2(urlLogged, resultFilter, 3))
            }
            4 -> {
                val provider = payload as X7.i_2
                val settings = provider.o0
                return if (M9.a_2.p(settings.i())) {
                    B_2.l(jg.j.a)
                } else {
                    val bundleId = settings.i()
                    // The cached A0 is reused only while z0 still matches the current id.
                    // Objects.equals tolerates either side being null.
                    if (provider.A0 != null && Objects.equals(provider.z0, bundleId)) {
                        Yf.g_2.j(provider.A0)
                    } else {
                        val repository = provider.Y.o
                        val loader = P7.a_2(1, repository, bundleId)
                        val loaded = B_2.l(jg.f_2(loader, 1))
                        val onLoaded = X7.c_2(0, provider, bundleId)
                        B_2.l(n_2(loaded, onLoaded, 1))
                    }
                }
            }
            5 -> {
                val resolver = payload as ed.e_2
                val session = (resolver.f as wa.a_2).e
                // The stored session is used only when it exists and its value a is positive;
                // otherwise resolver.b() decides.
                return if (session != null && session.a > 0L) {
                    (resolver.d as ed.d_2).m(session)
                    B_2.j(hg.j.a)
                } else {
                    resolver.b()
                }
            }
            6 -> return t_2.f((payload as hd.c_2).d.m())
            7 -> {
                val restrictions = payload as lc.a_2
                // Callers must check a() first, because this branch throws instead of returning a
                // failure.
                if (!restrictions.a()) {
                    throw IllegalStateException("Error on resolving restrictions simple, check a possibility before using next method call: canResolveRestrictionsSimple()")
                }
                // Only the first element of b is used; an empty b would throw.
                return (restrictions.b[0] as l8.a_2).a()
            }
            8 -> {
                // b() returning true yields a failing completable, not a thrown exception.
                return if (!((payload as dd.m_2).d as lc.a_2).b()) {
                    B_2.j(hg.j.a)
                } else {
                    val failure = Exception("Background restriction resolve failure")
                    B_2.j(hg.f_2(failure, 1))
                }
            }
            9 -> {
                val firebaseAnalytics = (payload as rb.a_2).d
                val task: Task<*> = try {
                    // The executor is created lazily, at most once, while the FirebaseAnalytics
                    // class lock is held, so concurrent callers cannot create two.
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
                return B_2.l(jg.f_2(taskSource, 0))
            }
            10 -> {
                val completables = arrayOfNulls<Yf.a_2>(2)
                val startupSteps = arrayOfNulls<Yf.a_2>(3)
                val manager = payload as p_2
                val firstStep = u9.i_2(manager, 3)
                val events = manager.i
                e_2.a(2, "capacityHint")
                startupSteps[0] = B_2.j(hg.a_2(7, events, firstStep))
                val secondStep = u9.i_2(manager, 4)
                val states = manager.h
                val statesCompletable = B_2.j(I_2(states, secondStep))
                val config = manager.e
                startupSteps[1] = statesCompletable.g(hd.f_2(config, 24))
                val thirdStep = u9.i_2(manager, 0)
                val configCompletable = config.b
                startupSteps[2] = B_2.j(hg.a_2(4, configCompletable, thirdStep))
                val followUp = manager.a(u9.j(0), k(20))
                completables[0] = B_2.j(hg.d_2(startupSteps, 2))
                completables[1] = followUp
                return Yf.a_2.f(*completables)
            }
            // The payload array supplies the arguments for the "{}" placeholder.
            11 -> return E4.a_2("Requests are not supported, received request: {}", *(payload as Array<Any?>))
            else -> {
                val manager = payload as q_2
                // The trace is started before the task and is passed to the last step of the
                // chain.
                val trace = (manager.c as z8.q_2).a("remote_config_fetching")
                val token = manager.b as A_2
                val task = ((token.b as o.j).a as l7.d_2).a()
                val taskSource = oc.l_2(task)
                val fetched = B_2.n(t0_2(taskSource, 1))
                val firstMapped = B_2.n(g_2(fetched, z8.y_2(token, 0), 1))
                val secondMapped = B_2.n(g_2(firstMapped, z8.y_2(token, 1), 0))
                val thirdMapped = B_2.n(g_2(secondMapped, z8.y_2(token, 2), 2))
                val traced = rb.h_2(trace, 25)
                return B_2.n(g_2(thirdMapped, traced, 2))
            }
        }
    }
}
