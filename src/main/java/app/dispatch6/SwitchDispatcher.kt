/*
 * A single class implementing several RxJava and other functional interfaces, where the
 * constructor's type number picks the branch a shared method takes. The one-argument apply covers
 * most cases, turning responses, holders, optionals and collections into Rx sources, lists, sets
 * or booleans. The methods e and f also branch on type, while accept, the three-argument apply and
 * both test methods ignore it. No state is kept between calls, so one instance can be reused
 * across streams.
 */
package app.dispatch6

import analytics.Analytics as EventTracker

import com.google.firebase.sessions.FirebaseSessionsRegistrar

import signals.Trigger.INSTANCE as Trigger

import dto.Item
import dto.ItemResponse
import dto.RoutesResponse

import java.util.Optional
import java.util.stream.Collectors

import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty

import app.callbacks.DispatchListener

import model.DriverStatus
import model.ItemsHolder
import model.ListWrapper
import api.Payment
import api.PaymentStatus

import app.map.overlay.PredicateFilter as FilterPredicate

import q3.z_2

import r3.l_2

import routing.Route


import Yf.k
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Several functional-interface implementations in one class; [type] selects the behaviour.
 */
class SwitchDispatcher(
    val type: Int
) : Predicate<Any>, Function<Any, Any>, E3.h_2, a6.d_2<Any?>, Consumer<Any>, Function3<Any, Any, Any, Any>,
    BiPredicate<Any, Any> {

    /**
     * Records the same analytics event on every call; the value and type are ignored.
     */
    override fun accept(value: Any) {
        EventTracker.track("DEV_Geo_Geocode_For_Current_Address")
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any {
        // Each branch casts input to the type it expects, so pairing a type number with the wrong
        // input fails with ClassCastException. Any number without its own branch, such as 3, falls
        // to the final collection filter.
        return when (type) {
            1 -> {
                val item = (input as ItemResponse).item
                // A null item yields an empty Maybe instead of an error, so downstream completes
                // without emitting.
                if (item != null) Maybe.just(item) else RxJavaPlugins.onAssembly(MaybeEmpty.INSTANCE)
            }

            2 -> {
                val route = input as RoutesResponse
                val apiRoutes = route.routes
                // An absent routes list becomes an error Single, while an empty list still
                // succeeds with an empty result.
                if (apiRoutes != null) {
                    val mappedRoutes = apiRoutes.map { apiRoute ->
                        Route(apiRoute)
                    }
                    Single.just(mappedRoutes)
                } else {
                    Single.error(RuntimeException("Routes has not been found."))
                }
            }

            15 -> {
                val item = input as Item
                Optional.of(item)
            }

            16 -> {
                val holder = input as ItemsHolder
                holder.items
            }

            17 -> {
                val holder = input as ItemsHolder
                holder.items
            }

            18 -> {
                val items = (input as ItemsHolder).items
                // True only for a non-null list with at least one entry; null and empty both give
                // false.
                items != null && items.size > 0
            }

            19 -> {
                val optional = input as Optional<*>
                optional.orElseThrow(k(18)) as String
            }

            20 -> {
                val wrapper = input as ListWrapper
                // A null list is replaced by an empty one, so callers never receive null here.
                wrapper.items ?: listOf<Any>()
            }

            21 -> {
                val optional = input as Optional<Any?>
                // An empty Optional counts as false.
                optional.orElse(false) as Boolean
            }

            24 -> Trigger

            25 -> true

            26 -> {
                val collection = input as Collection<Any?>
                // Collecting to a set drops duplicate elements and gives no ordering guarantee.
                collection.stream()
                    .filter(FilterPredicate(20))
                    .collect(Collectors.toSet())
            }

            27 -> {
                val collection = input as Collection<Any?>
                // Stops at the first match; an empty collection gives false.
                collection.stream().anyMatch(FilterPredicate(22))
            }

            28 -> {
                val collection = input as Collection<Any?>
                collection.stream()
                    .filter(FilterPredicate(23))
                    .collect(Collectors.toSet())
            }

            else -> {
                val collection = input as Collection<Any?>
                // Unlike types 26 and 28, this keeps order and duplicates by collecting to a list.
                collection.stream()
                    .filter(FilterPredicate(24))
                    .collect(Collectors.toList())
            }
        }
    }

    override fun apply(trigger: Any, status: Any, allowed: Any): Any {
        val driverStatus = status as DriverStatus
        val isAllowed = allowed as Boolean
        // Both busy states always give false. Otherwise ONLINE passes on its own and any other
        // status needs allowed to be true. For example, a non-busy, non-online status with allowed
        // true gives true, and ONLINE with allowed false also gives true. The trigger argument is
        // unused.
        return driverStatus != DriverStatus.BUSY &&
            driverStatus != DriverStatus.BUSY_AVAILABLE_FOR_JOB &&
            (driverStatus == DriverStatus.ONLINE || isAllowed)
    }

    override fun test(first: Any, second: Any): Boolean {
        val firstValue = first as Boolean
        val secondValue = second as Boolean
        // True only when both flags are false: (false, false) gives true, and (true, false) gives
        // false.
        return !firstValue && !secondValue
    }

    override fun e(container: ta.e_2): Any? {
        // Types 8 to 12 each pick one registrar function; every other type, including those meant
        // for apply, falls to b.
        return when (type) {
            8 -> FirebaseSessionsRegistrar.f(container)
            9 -> FirebaseSessionsRegistrar.e(container)
            10 -> FirebaseSessionsRegistrar.d(container)
            11 -> FirebaseSessionsRegistrar.c(container)
            12 -> FirebaseSessionsRegistrar.a(container)
            else -> FirebaseSessionsRegistrar.b(container)
        }
    }

    override fun f(enabled: Boolean) {
        // Only types 4 and 5 act, and neither does anything unless enabled is true.
        when (type) {
            4 -> {
                // Registers three separate DispatchListener instances, one per report kind, and
                // only when z_2.c() also returns true.
                if (enabled && z_2.c()) {
                    E3.k.a(DispatchListener(25), E3.i_2.CrashReport)
                    E3.k.a(DispatchListener(26), E3.i_2.ErrorReport)
                    E3.k.a(DispatchListener(27), E3.i_2.AnrReport)
                }
            }

            5 -> {
                // Runs only when J3.a_2.b reports false for l_2. Any throwable from the add or d
                // call is passed to J3.a_2.a instead of propagating.
                if (enabled && !J3.a_2.b(l_2::class.java)) {
                    try {
                        E3.q_2.e.add(r3.k())
                        E3.q_2.d()
                    } catch (e: Throwable) {
                        J3.a_2.a(l_2::class.java, e)
                    }
                }
            }

            else -> {
            }
        }
    }

    override fun test(input: Any): Boolean {
        val status = (input as Payment).status
        // Payments still in either processing state are rejected; every other status passes.
        return status != PaymentStatus.PROCESSING_3DS && status != PaymentStatus.PROCESSING
    }
}
