/*
 * Provides the logger and a shared new-thread scheduler for device checks. It also wraps a rule's
 * check() Single in two SingleCallbackOperator stages, the first built from a DispatchHolder and
 * the second from a RuleSuccessConsumer, and both are tied to the same rule.
 */
package security.devicecheck

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler

import app.ui3.DispatchHolder

import singleops.SingleCallbackOperator

import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.logging.Logger
import observers.RuleSuccessConsumer
import rules.DetectionRule
import io.reactivex.rxjava3.schedulers.Schedulers

object DetectionSchedulers {
    @JvmField
    val logger: Logger = Logger.create(DetectionSchedulers::class.java)

    @JvmField
    val scheduler: Scheduler = Schedulers.newThread()

    /** Runs [rule], subscribing on [subscribeScheduler] when one is given. */
    @JvmStatic
    fun runRule(rule: DetectionRule, subscribeScheduler: Scheduler?): Single<*> {
        val source = rule.check()
        val ruleConsumer = DispatchHolder(rule, 6)
        val observed = RxJavaPlugins.onAssembly(SingleCallbackOperator(source, ruleConsumer, 0))
        val successConsumer = RuleSuccessConsumer(rule, 26)
        var result = RxJavaPlugins.onAssembly(SingleCallbackOperator(observed, successConsumer, 2))
        // With a null scheduler the chain runs on whichever thread subscribes.
        if (subscribeScheduler != null) {
            result = result.subscribeOn(subscribeScheduler)
        }
        return result
    }
}
