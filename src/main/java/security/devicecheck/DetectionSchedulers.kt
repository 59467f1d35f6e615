package security.devicecheck

import streams.SingleStream
import streams.StreamScheduler

import callbacks.RuleConsumer

import singleops.SingleCallbackOperator

import hooks.AssemblyHooks
import app.logging.Logger
import observers.RuleSuccessConsumer
import rules.DetectionRule
import scheduling.SchedulerPool

object DetectionSchedulers {
    @JvmField
    val logger: Logger = Logger.create(DetectionSchedulers::class.java)

    /**
     * One scheduler shared by three of the four emulator rules, rather than one thread per call.
     */
    @JvmField
    val scheduler: StreamScheduler = SchedulerPool.newThread

    /** Runs [rule], subscribing on [subscribeScheduler] when one is given. */
    @JvmStatic
    fun runRule(rule: DetectionRule, subscribeScheduler: StreamScheduler?): SingleStream {
        // Both callback consumers wrap the rule's stream in order. Without a scheduler, the stream
        // runs on whichever thread subscribes to it.
        val source = rule.check()
        val ruleConsumer = RuleConsumer(rule, 6)
        val observed = AssemblyHooks.wrapSingle(SingleCallbackOperator(source, ruleConsumer, 0))
        val successConsumer = RuleSuccessConsumer(rule, 26)
        var result = AssemblyHooks.wrapSingle(SingleCallbackOperator(observed, successConsumer, 2))
        if (subscribeScheduler != null) {
            result = result.subscribeOn(subscribeScheduler)
        }
        return result
    }
}
