/*
 * Packs several unrelated callbacks into one object whose integer kind, fixed at construction,
 * chooses the branch each interface method takes. When z is true, f(z) runs one start-up step per
 * kind. Most of those branches skip work when J3.a_2.b reports the target class, call an init
 * routine, set a static flag and pass any throwable to J3.a_2.a with that class. apply turns
 * collections, address lists and throwables into sets, Maybes or Unit. a(d) applies one of two
 * sign-preserving piecewise curves, e(container) picks a TransportRegistrar factory, and test
 * checks an order's status whatever the kind.
 */
package app.callbacks2

import E3.z_2

import domain.OrderStatus

import com.google.android.gms.tasks.OnCanceledListener
import com.google.firebase.datatransport.TransportRegistrar

import java.util.stream.Collectors

import org.json.JSONException

import q3.u_2
import q3.v_2
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.Optional


/**
 * Adapter whose behaviour is selected by [kind].
 */
class CallbackAdapter(val kind: Int) : Function<Any, Any>, Predicate<Any>, r0.i_2,
    E3.h_2, a6.d_2<Any>, Consumer<Any>, n8.a_2, OnCanceledListener {

    constructor(wrapped: n8.a_2, kind: Int) : this(kind)

    /**
     * Returns Unit for every kind and any s, null included.
     */
    override fun c(s: String?): Any {
        return Unit
    }

    /**
     * Nothing runs when z is false; kinds below 9 and above 18 fall into the else branch, which
     * handles y3.f_2.
     */
    override fun f(z : Boolean) {
        when (kind) {
            9 -> if (z && !J3.a_2.b(s3.a_2::class.java)) {
                try {
                    try {
                        // The inner catch swallows every Exception, so the outer handler only sees
                        // Errors and other non-Exception throwables.
                        q3.j.c().execute(A3.c_2(12))
                    } catch (ignored: Exception) {
                    }
                } catch (throwable: Throwable) {
                    J3.a_2.a(s3.a_2::class.java, throwable)
                }
            }
            10 -> if (z) {
                if (!J3.a_2.b(y3.g_2::class.java)) {
                    try {
                        y3.g_2.a.a()
                        // The flag becomes true when either c or d is non-empty; only when both
                        // are null or empty is it set false with an early return. Example: c empty
                        // and d holding one entry gives b = true.
                        val configuredSet = y3.g_2.c
                        if (configuredSet == null || configuredSet.isEmpty()) {
                            val configuredMap = y3.g_2.d
                            if (configuredMap == null || configuredMap.isEmpty()) {
                                y3.g_2.b = false
                                return
                            }
                        }
                        y3.g_2.b = true
                    } catch (throwable: Throwable) {
                        J3.a_2.a(y3.g_2::class.java, throwable)
                    }
                }
            }
            11 -> if (z) {
                val behavior = v_2.APP_EVENTS
                try {
                    val callback = q3.o_2(1)
                    // Builds a GET request for the cloudbridge_settings path suffixed with
                    // q3.j.b(), with q3.o_2(1) as its callback, logs it under APP_EVENTS, then
                    // sends it with d().
                    val graphRequest = q3.r_2(
                        null, "/cloudbridge_settings" + q3.j.b(), null, u_2.GET, callback
                    )
                    b7.b_2.f(behavior, "t3.c", " \n\nCreating Graph Request: \n=============\n%s\n\n ", graphRequest)
                    graphRequest.d()
                } catch (ex: JSONException) {
                    // Only JSONException is caught here; any other exception from building or
                    // sending the request propagates out of f.
                    b7.b_2.f(behavior, "t3.c", " \n\nGraph Request Exception: \n=============\n%s\n\n ", ex.stackTraceToString())
                }
            }
            12 -> if (z) {
                if (!J3.a_2.b(C3.b_2::class.java)) {
                    try {
                        // The flag is set before C3.b_2.a.b() runs, so it stays true even if that
                        // call throws; kinds 14, 15 and 16 follow the same order.
                        C3.b_2.b = true
                        C3.b_2.a.b()
                    } catch (throwable: Throwable) {
                        J3.a_2.a(C3.b_2::class.java, throwable)
                    }
                }
            }
            13 -> if (z) {
                if (!J3.a_2.b(A3.g_2::class.java)) {
                    try {
                        // Failures here are reported against A3.g_2, not against the class whose
                        // method is called.
                        z_2.R(A3.c_2(0))
                    } catch (throwable: Throwable) {
                        J3.a_2.a(A3.g_2::class.java, throwable)
                    }
                }
            }
            14 -> if (z) {
                if (!J3.a_2.b(w3.b_2::class.java)) {
                    try {
                        w3.b_2.b = true
                        w3.b_2.a.a()
                    } catch (throwable: Throwable) {
                        J3.a_2.a(w3.b_2::class.java, throwable)
                    }
                }
            }
            15 -> if (z) {
                if (!J3.a_2.b(x3.j::class.java)) {
                    try {
                        x3.j.b.set(true)
                        x3.j.a()
                    } catch (throwable: Throwable) {
                        J3.a_2.a(x3.j::class.java, throwable)
                    }
                }
            }
            16 -> if (z) {
                if (!J3.a_2.b(y3.e_2::class.java)) {
                    try {
                        y3.e_2.b = true
                        y3.e_2.a.a()
                    } catch (throwable: Throwable) {
                        J3.a_2.a(y3.e_2::class.java, throwable)
                    }
                }
            }
            17 -> if (z && !J3.a_2.b(y3.c_2::class.java)) {
                try {
                    val instance = y3.c_2.a
                    if (!J3.a_2.b(instance)) {
                        try {
                            // Failures while fetching settings are reported against the instance,
                            // failures elsewhere against the class; either way f returns normally.
                            val fetchedAppSettings = E3.q_2.h(
                                q3.j.b(),
                                false
                            )
                            if (fetchedAppSettings != null) {
                                y3.c_2.c = fetchedAppSettings.m
                            }
                        } catch (throwable: Throwable) {
                            J3.a_2.a(instance, throwable)
                        }
                    }
                    // c is checked even when the fetch failed or returned null, so a value left
                    // from an earlier call still turns the flag on.
                    if (y3.c_2.c != null) {
                        y3.c_2.b = true
                    }
                } catch (throwable: Throwable) {
                    J3.a_2.a(y3.c_2::class.java, throwable)
                }
            }
            18 -> if (z) {
                if (!J3.a_2.b(y3.a_2::class.java)) {
                    try {
                        val instance = y3.a_2.a
                        if (!J3.a_2.b(instance)) {
                            try {
                                val fetchedAppSettings = E3.q_2.h(
                                    q3.j.b(),
                                    false
                                )
                                if (fetchedAppSettings != null) {
                                    // A null result from z_2.j leaves any earlier value of c in
                                    // place.
                                    val values = z_2.j(fetchedAppSettings.n)
                                    if (values != null) {
                                        y3.a_2.c = values
                                    }
                                }
                            } catch (throwable: Throwable) {
                                J3.a_2.a(instance, throwable)
                            }
                        }
                        val configured = y3.a_2.c
                        // Unlike kind 17, an empty result does not set the flag.
                        if (configured != null && !configured.isEmpty()) {
                            y3.a_2.b = true
                        }
                    } catch (throwable: Throwable) {
                        J3.a_2.a(y3.a_2::class.java, throwable)
                    }
                }
            }
            else -> if (z) {
                if (!J3.a_2.b(y3.f_2::class.java)) {
                    try {
                        y3.f_2.a.a()
                        // The flag is only ever set here, never cleared: an empty c leaves b as it
                        // was.
                        if (!y3.f_2.c.isEmpty()) {
                            y3.f_2.b = true
                        }
                    } catch (throwable: Throwable) {
                        J3.a_2.a(y3.f_2::class.java, throwable)
                    }
                }
            }
        }
    }

    override fun e(container : ta.e_2): Any {
        return when (kind) {
            // Kinds 20 and 21 choose the c and b factories; every other kind falls back to a.
            20 -> TransportRegistrar.c(container)
            21 -> TransportRegistrar.b(container)
            else -> TransportRegistrar.a(container)
        }
    }

    override fun test(t: Any): Boolean {
        // Ignores kind; any argument that is not an orders.Order throws ClassCastException.
        val order = t as orders.Order
        val status: OrderStatus = order.status()
        return app.pricing.RideStatusSets.transferringStatuses.contains(status)
    }

    override fun apply(s: Any): Any {
        // Kinds not listed cast s to String, throwing ClassCastException for anything else.
        return when(kind) {
            // Collecting into a Set collapses duplicates and does not keep the input order; kind 2
            // does the same with PredicateFilter(25).
            0 -> (s as Collection<Any?>).stream().filter(app.map.overlay.PredicateFilter(21)).collect(Collectors.toSet())
            1 -> {
                val collection = s as Collection<Any?>
                // An empty collection becomes an empty Maybe passed through
                // RxJavaPlugins.onAssembly so installed hooks see it; a non-empty one is emitted
                // whole, not per element.
                if (collection.isEmpty()) RxJavaPlugins.onAssembly(MaybeEmpty.INSTANCE) else Maybe.just(collection)
            }
            2 -> (s as Collection<Any?>).stream().filter(app.map.overlay.PredicateFilter(25)).collect(Collectors.toSet())
            3 -> s as Collection<Any?>
            5 -> Unit
            24 -> {
                val addresses = (s as e9.c_2).b
                // Emits the first address, or completes empty when the list is null or has no
                // elements.
                Maybe.fromOptional(Optional.ofNullable(if (addresses != null && addresses.size != 0) addresses[0] else null))
            }
            // The incoming throwable becomes the cause, so downstream sees a new Exception with
            // this message.
            27 -> Maybe.error<Any>(Exception("Error on geocoding on android platform.", s as Throwable))
            28 -> Unit
            else -> s as String
        }
    }

    // Errors passed here are ignored.
    override fun accept(t: Any) {
    }

    override fun onCanceled() {

    }

    override fun a(d: Double): Double {
        return when (kind) {
            6 -> {
                var absolute = if (d < 0.0) -d else d
                val divisor: Double
                // At or above the threshold the magnitude is raised to the power, shifted and
                // divided by one constant; below it, it is only divided by the smaller one.
                // Example: d = 0.001 takes the linear branch and gives 0.001 / 0.07739938 ≈
                // 0.01292.
                if (absolute >= 0.0031308049535603718) {
                    absolute = Math.pow(absolute, 0.4166666666666667) - 0.05213270142180095
                    divisor = 0.9478672985781991
                } else {
                    divisor = 0.07739938080495357
                }
                // copySign restores the input's sign, so for kinds 6 and 7 a(-x) equals -a(x).
                Math.copySign(absolute / divisor, d)
            }
            7 -> {
                val absolute = if (d < 0.0) -d else d
                // Below 0.04045 the magnitude is scaled linearly; example: d = -0.01 gives -0.01 ×
                // 0.07739938 ≈ -0.000774. Other kinds return d unchanged.
                Math.copySign(
                    if (absolute >= 0.04045) Math.pow(0.9478672985781991 * absolute + 0.05213270142180095, 2.4)
                    else absolute * 0.07739938080495357,
                    d
                )
            }
            else -> d
        }
    }
}
