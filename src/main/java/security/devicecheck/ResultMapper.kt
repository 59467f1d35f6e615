/*
 * One class serves as several RxJava functions and predicates, with mode picking the behaviour,
 * and the companion keeps one shared instance for each mode. RULE_RESULT chains the others: it
 * keeps a rule's true result through IS_TRUE, maps it to Optional.of(true) through TO_DETECTED,
 * and hands that stage with TO_EMPTY to a further operator.
 */
package security.devicecheck

import io.reactivex.rxjava3.core.Single

import functions.ValuePredicate
import functions.ValueFunction

import java.util.Optional

import maybeops.OptionalFunctionOperator

import filterops.FilterOperator
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** Functions and predicates used by the device checks; [mode] selects which one. */
class ResultMapper(@JvmField val mode: Int) : ValueFunction, ValuePredicate {
    override fun apply(o: Any?): Any? {
        when (mode) {
            1 -> return Optional.of(true)
            2 -> return Optional.empty<Any>()
            3 -> {
                val single = o as Single<*>
                val isTrue = IS_TRUE
                val filtered = RxJavaPlugins.onAssembly(FilterOperator(2, single, isTrue))
                val toDetected = TO_DETECTED
                val mapped = RxJavaPlugins.onAssembly(OptionalFunctionOperator(filtered, toDetected, 1))
                val toEmpty = TO_EMPTY
                return RxJavaPlugins.onAssembly(OptionalFunctionOperator(mapped, toEmpty, 3))
            }
            // Optional.get throws on an empty Optional, so this mode is used after IS_PRESENT has
            // filtered out empty values.
            6 -> return (o as Optional<*>).get() as Boolean
            else -> {
                val status = o as EmulatorStatus
                return Optional.of(status)
            }
        }
    }

    override fun test(o: Any?): Boolean {
        // Mode 0 passes the Boolean through. Mode 4 treats an empty Optional as false. Every other
        // mode reports whether the Optional holds a value.
        when (mode) {
            0 -> {
                val result = o as Boolean
                return result
            }
            4 -> {
                val value = (o as Optional<Any>).orElse(false)
                return value as Boolean
            }
            else -> return (o as Optional<*>).isPresent
        }
    }

    companion object {
        @JvmField
        val IS_TRUE = ResultMapper(0)

        @JvmField
        val TO_DETECTED = ResultMapper(1)

        @JvmField
        val TO_EMPTY = ResultMapper(2)

        @JvmField
        val RULE_RESULT = ResultMapper(3)

        @JvmField
        val PRESENT_AND_TRUE = ResultMapper(4)

        @JvmField
        val IS_PRESENT = ResultMapper(5)

        @JvmField
        val GET_VALUE = ResultMapper(6)

        @JvmField
        val WRAP_STATUS = ResultMapper(7)
    }
}
