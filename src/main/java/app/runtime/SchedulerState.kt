package app.runtime

/** A composition scheduler's life, in order. */
enum class SchedulerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
