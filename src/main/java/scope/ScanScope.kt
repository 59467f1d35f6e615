package scope

import kotlinx.coroutines.CoroutineScope

/**
 * Receives what a result aggregator settles, run in this scope's context (e.g. the main thread's).
 */
interface ScanScope : CoroutineScope {
    /** The outcome of one frame (the interim result). */
    suspend fun onInterimResult(result: Any?)

    /** The settled outcome of the scan, handed over once. */
    suspend fun onResult(result: Any)
}
