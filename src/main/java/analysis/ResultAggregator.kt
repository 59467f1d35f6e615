package analysis

import java.io.Serializable
import kotlinx.coroutines.withContext
import scope.ScanScope

/**
 * Folds per-frame analyzer results into a state machine. Each frame's outcome from analyze() is a pair of
 * the interim result and the final result (null until settled); both go to coroutineScope, the final one
 * once, after which further frames are ignored.
 */
abstract class ResultAggregator(var state: AnalysisState, private val coroutineScope: ScanScope) {
    private var finished = false

    abstract suspend fun analyze(t: Any?, r: Any?): Serializable

    /**
     * Feeds one frame with its analyzer result; true once the final result was handed over.
     */
    suspend fun onResult(frame: Any?, result: Any?): Boolean {
        if (finished) {
            return true
        }
        val (interim, final) = analyze(frame, result) as Pair<*, *>
        withContext(coroutineScope.coroutineContext) {
            coroutineScope.onInterimResult(interim)
        }
        if (final != null) {
            finished = true
            withContext(coroutineScope.coroutineContext) {
                coroutineScope.onResult(final)
            }
        }
        return finished
    }
}
