package app.coroutines

import kotlinx.coroutines.runBlocking

/** Runs coroutine work from plain code. */
object Coroutines {
    /** Runs the task on the calling thread and waits until it is done. */
    @JvmStatic
    fun runBlockingTask(task: BlockingTask) {
        runBlocking { task.run() }
    }

    /** Suspending work run to its end by runBlockingTask. */
    interface BlockingTask {
        suspend fun run()
    }
}
