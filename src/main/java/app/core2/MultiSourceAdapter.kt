/*
 * One class implements several RxJava function interfaces and a few callbacks, and the kind given
 * at construction picks the branch each method takes. An instance only makes sense for the
 * interface its kind was written for. Mapping kinds turn wrapper objects into Optionals of their e
 * or f fields or build pair objects. Predicate kinds unbox Booleans or detect timeouts, consumer
 * kinds log, and the single-source kind completes its emitter from a task run on the
 * FirebaseMessaging executor.
 */
package app.core2

import E7.F2_2

import J9.x1_2

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Objects
import java.util.Optional
import java.util.concurrent.TimeoutException
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.plugins.RxJavaPlugins


class MultiSourceAdapter(cmd: Int) : Function<Any, Any>, Predicate<Any>, BiFunction<Any, Any, Any>, BiPredicate<Any, Any>, Consumer<Any>, E3.h_2, io.reactivex.rxjava3.core.SingleOnSubscribe<Any> {
    @JvmField
    val kind = cmd

    /**
     * Kind 23 passes only a TimeoutException or a subclass of it. Every other kind just unboxes a
     * Boolean, so any other type throws ClassCastException.
     */
    override fun test(found: Any): Boolean {
        return when (kind) {
            23 -> (found as Throwable?) is TimeoutException
            7 -> found as Boolean
            9 -> found as Boolean
            10 -> found as Boolean
            15 -> found as Boolean
            else -> found as Boolean
        }
    }

    override fun apply(a: Any, b: Any): Any {
        return when (kind) {
            // Releases the held value at most once. It comes out only when b is true and t1.b is
            // still false, and every call sets t1.b to true. So a first call with b = false also
            // blocks every later release.
            13 -> {
                val t1 = a as tf.c_2?
                val usePublished = b as Boolean?

                val result: Optional<*> = if (usePublished!! && !t1!!.b) {
                    Optional.of<Any?>(t1.a)
                } else {
                    Optional.empty<Any?>()
                }

                t1!!.b = true
                result
            }
            else -> {
                // Every other kind pairs the list and the number into an M9.d_2, the same shape
                // the two-argument test compares.
                val curList = a as MutableList<Any?>?
                val curValue = b as Long?
                return M9.d_2(curList, curValue)

            }
        }
    }

    override fun apply(value: Any): Any {
        return when (kind) {
            // Optional.ofNullable turns a null field into an empty Optional rather than failing.
            0 -> Optional.ofNullable(((value as Ca.a_2).b as xa.b_2).f)
            1 -> Optional.ofNullable(((value as Da.a_2).b as xa.b_2).e)
            2 -> Optional.ofNullable(((value as Da.a_2).b as xa.b_2).f)
            // Checks the type with the cast and always returns true.
            3 -> {
                value as Ea.a_2?
                true
            }
            4 -> Optional.ofNullable(((value as Ea.a_2).b as xa.b_2).f)
            5 -> Optional.ofNullable(((value as Ea.a_2).b as xa.b_2).e)
            // ke.a_2(7) maps an Optional holding a value to a Maybe, and an empty one gives an
            // empty Maybe. The empty Maybe is built in either case.
            6 -> (value as Optional<Any?>).map(ke.a_2(7)).orElse(RxJavaPlugins.onAssembly(MaybeEmpty.INSTANCE)) as Maybe<*>
            8 -> Optional.of(value as x1_2)
            11 -> Optional.ofNullable(((value as Fa.a_2).b as xa.b_2).e)
            12 -> Optional.ofNullable(((value as Fa.a_2).b as xa.b_2).f)
            16 -> O9.a_2(0L, value as Optional<*>?)
            17 -> (value as O9.a_2).b as Long
            else -> if ((value as F2_2).a != null) y9.b_2(value.a!!) else y9.b_2.e;

        }
    }

    /**
     * Kind 21 records a named event through K7.h_2.b and does not use the subscription. Every
     * other kind logs the throwable with a fixed message.
     */
    override fun accept(throwable: Any) {
        when(kind) {
            21 -> {
                throwable as Disposable?
                K7.h_2.b("DEV_Geo_Geocode_For_Order_Status")
            }
            else -> {
                xc.a_2.a.k("Geocoding error on change order status.", throwable as Throwable?);
            }
        }

    }

    /**
     * Both branches write the flag only when J3.a_2.b returns false for u3.d_2. Any failure goes
     * to J3.a_2.a instead of being thrown.
     */
    override fun f(`val`: Boolean) {
        if(`val`) {
            if (!J3.a_2.b(u3.d_2::class.java)) {
                try {
                    u3.d_2.f.set(true)
                } catch (th: Throwable) {
                    J3.a_2.a(u3.d_2::class.java, th)
                }
            }
        } else {
            if (!J3.a_2.b(u3.d_2::class.java)) {
                try {
                    u3.d_2.f.set(false)
                } catch (th: Throwable) {
                    J3.a_2.a(u3.d_2::class.java, th)
                }
            }
        }
    }

    override fun subscribe(emitter: io.reactivex.rxjava3.core.SingleEmitter<Any>) {

        // Get token
        val instance: FirebaseMessaging
        // getInstance is called while holding the class lock, with the app object from T5.h_2.c().
        synchronized(FirebaseMessaging::class.java) {
            instance = FirebaseMessaging.getInstance(T5.h_2.c())
        }
        val source = TaskCompletionSource<Any?>()
        instance.f.execute(a6.f_2(5, instance, source))
        // The emitter is completed from the task's completion listener, so success or failure
        // arrives asynchronously.
        source.task.addOnCompleteListener(V9.a_2(emitter, 7))
    }

    /**
     * Two messages count as equal when M9.a_2.d matches their lists, using the comparer built from
     * ka.i_2(22), and Objects.equals matches their b values, so two nulls are treated as equal.
     */
    override fun test(key: Any, newKey: Any): Boolean {

        val prevMsg = key as M9.d_2
        val prevList = prevMsg.a as MutableList<Any?>?

        val currMsg = newKey as M9.d_2
        val currList = currMsg.a as MutableList<Any?>?

        return (M9.a_2.d(prevList, currList, M9.o_2(ka.i_2(22)))
                && Objects.equals(prevMsg.b, currMsg.b))
    }
}
