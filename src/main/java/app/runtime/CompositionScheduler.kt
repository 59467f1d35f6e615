package app.runtime

import kotlinx.coroutines.Job

/**
 * Runs the recompositions: the runner job while it runs, the work it waits on, its state, and why
 * it was closed (null while open). stateLock guards all of them.
 */
class CompositionScheduler {
    @JvmField
    val stateLock = Any()

    @JvmField
    var runnerJob: Job? = null

    @JvmField
    var awaitingWork: Any? = null

    @JvmField
    val currentState = StateCell(SchedulerState.Inactive)

    @JvmField
    var closeCause: Throwable? = null
}
