package app.platform

import app.runtime.CompositionScheduler
import app.runtime.SchedulerState

/**
 * A one-argument callback picked by kind. Kind 0: hands the argument to target (a function).
 * Kind 12: the scheduler's (target) runner job has completed: its close cause becomes the shutdown
 * cause (param, with the completion's error added as suppressed) and it is shut down.
 */
class IndexedLambda(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val param: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(arg)
            }
            12 -> {
                val scheduler = target as CompositionScheduler
                val cause = param as Throwable?
                val error = arg as Throwable?
                synchronized(scheduler.stateLock) {
                    var closeCause = cause
                    if (closeCause != null && error != null && error !== closeCause && error !is java.util.concurrent.CancellationException) {
                        closeCause.addSuppressed(error)
                    }
                    if (closeCause == null) closeCause = error
                    scheduler.closeCause = closeCause
                    scheduler.runnerJob = null
                    scheduler.currentState.update(null, SchedulerState.ShutDown)
                }
            }
            else -> throw IllegalStateException("No indexed lambda of kind $kind")
        }
    }
}
