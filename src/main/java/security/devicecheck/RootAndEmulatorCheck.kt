/*
 * get() builds a Maybe and runs nothing until it is subscribed. The check races a 1000 ms timer on
 * the computation scheduler. If the timer fires first, MaybeTimeoutMaybe switches to an empty
 * fallback, and subscribing that fallback runs TimeoutFallbackConsumer to record an unknown
 * status. A result that arrives in time passes through StoreResultAction with the same mode before
 * it reaches the subscriber.
 */
package security.devicecheck

import app.security.root.RootDetector

import rulesupport.BuiltInRule

import io.reactivex.rxjava3.core.Observable

import functions.ValueSupplier

import com.lanviren.taxi.driver.DriverApp

import storage.KeyValueStore

import java.util.Objects
import java.util.Optional
import java.util.concurrent.TimeUnit

import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import maybeops.OptionalFunctionOperator
import io.reactivex.rxjava3.internal.operators.maybe.MaybeTimeoutMaybe
import io.reactivex.rxjava3.internal.operators.maybe.MaybeTimer

import io.reactivex.rxjava3.internal.operators.observable.ObservableTake
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe
import multiops.FlatMapMulti

import filterops.FilterOperator
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import rootcheck.RootCheck
import rules.AppModeRule
import rules.AppRule
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Mode 0 checks whether the device is an emulator, any other mode whether it is rooted.
 * Each check gives up after 1000 ms.
 */
class RootAndEmulatorCheck(
    @JvmField val app: DriverApp,
    @JvmField val store: KeyValueStore,
    @JvmField val mode: Int
) : ValueSupplier {
    override fun get(): Any? {
        val store = this.store
        val empty = MaybeEmpty.INSTANCE
        val app = this.app
        when (mode) {
            0 -> {
                // There are four rule Singles: the built-in rule and both AppModeRule variants
                // subscribe on the shared new-thread scheduler, and AppRule subscribes on io.
                val rules = arrayOfNulls<io.reactivex.rxjava3.core.Single<*>>(4)
                val builtInRule = BuiltInRule(12)
                val sharedScheduler = DetectionSchedulers.scheduler
                rules[0] = DetectionSchedulers.runRule(builtInRule, sharedScheduler)
                rules[1] = DetectionSchedulers.runRule(AppRule(app), Schedulers.io())
                rules[2] = DetectionSchedulers.runRule(AppModeRule(app, 0), sharedScheduler)
                rules[3] = DetectionSchedulers.runRule(AppModeRule(app, 1), sharedScheduler)
                val list = listOf(*rules)
                // doOnSubscribe fires only if the timeout switches to this fallback, so the
                // timeout is recorded only when the check is too slow.
                val fallback = RxJavaPlugins.onAssembly(empty).doOnSubscribe(TimeoutFallbackConsumer(store, 0))
                val source = Observable.fromIterable(list as Iterable<Any>)
                val ruleResult = ResultMapper.RULE_RESULT
                // Each rule Single goes through RULE_RESULT and the outputs are combined by
                // FlatMapMulti; take(4) caps the stream at four items.
                val results = RxJavaPlugins.onAssembly(FlatMapMulti(source, ruleResult, 1))
                val counted = RxJavaPlugins.onAssembly(ObservableTake(results, 4))
                // Only the first item counts. Optional.of(true) gives true, and no item at all
                // gives Optional.of(false) and so false. A first item that is an empty Optional is
                // dropped by IS_PRESENT, and the Maybe then completes without a value.
                val firstResult = RxJavaPlugins.onAssembly(ObservableElementAtMaybe(counted, 0)).defaultIfEmpty(Optional.of(false))
                val isPresent = ResultMapper.IS_PRESENT
                val present = RxJavaPlugins.onAssembly(FilterOperator(2, firstResult, isPresent))
                val getValue = ResultMapper.GET_VALUE
                val detected = RxJavaPlugins.onAssembly(OptionalFunctionOperator(present, getValue, 1))
                val unit = TimeUnit.MILLISECONDS
                Objects.requireNonNull(fallback, "fallback is null")
                val timerScheduler = Schedulers.computation()
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(timerScheduler, "scheduler is null")
                // The delay is clamped to zero or more and the timer starts when the Maybe is
                // subscribed.
                val timer = RxJavaPlugins.onAssembly(MaybeTimer(Math.max(0L, 1000L), unit, timerScheduler))
                Objects.requireNonNull(timer, "timeoutIndicator is null")
                return RxJavaPlugins.onAssembly(MaybeTimeoutMaybe(detected, timer, fallback))
                    .doOnSuccess(StoreResultAction(store, 0))
            }
            else -> {
                val fallback = RxJavaPlugins.onAssembly(empty).doOnSubscribe(TimeoutFallbackConsumer(store, 1))
                // checkRoot runs when the stream is subscribed, on the io scheduler. An exception is
                // logged and gives an empty result.
                val checked = io.reactivex.rxjava3.core.Maybe.defer<Any> {
                    try {
                        // isDeviceRooted runs inside defer, so the check happens at subscription
                        // on the io scheduler rather than when get() is called.
                        io.reactivex.rxjava3.core.Maybe.just<Any>(RootDetector(app, 14).isDeviceRooted())
                    } catch (e: Exception) {
                        val message = "Error while check root on device: " + e.message
                        RootCheck.logger.error(message, e)
                        RxJavaPlugins.onAssembly(empty)
                    }
                }.subscribeOn(Schedulers.io())
                val unit = TimeUnit.MILLISECONDS
                Objects.requireNonNull(fallback, "fallback is null")
                val timerScheduler = Schedulers.computation()
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(timerScheduler, "scheduler is null")
                val timer = RxJavaPlugins.onAssembly(MaybeTimer(Math.max(0L, 1000L), unit, timerScheduler))
                Objects.requireNonNull(timer, "timeoutIndicator is null")
                // The same 1000 ms race as the emulator branch, but with the mode-1 fallback and
                // store action.
                return RxJavaPlugins.onAssembly(MaybeTimeoutMaybe(checked, timer, fallback))
                    .doOnSuccess(StoreResultAction(store, 1))
            }
        }
    }
}
