/*
 * Advances the scan state one frame at a time: each call resolves the current state with the
 * frame's analyzer result, stores the new state and returns a pair of the interim result and a
 * FinalResult, the latter non-null only once the state is FinalState.
 */
package app.scan

import analysis.AnalysisState
import analysis.ResultAggregator
import analyzer.AnalyzerResult
import analyzer.Frame
import java.io.Serializable
import scope.ScanScope

class ResultAnalyzer(state: AnalysisState, coroutineScope: ScanScope) : ResultAggregator(
    state,
    coroutineScope
) {
    override suspend fun analyze(t: Any?, r: Any?): Serializable {
        return analyzeFrame(t as Frame, r as AnalyzerResult)
    }

    suspend fun analyzeFrame(frame: Frame, result: AnalyzerResult): Serializable {
        val current = this.state as ConnectionState
        val next: ConnectionState = current.resolve(result)
        // Stored before returning, so the next frame resolves from this state.
        this.state = next

        val interim = InterimResult(result, frame, next)

        val finalRes: FinalResult? = when (next) {
            is FinalState -> {
                FinalResult(next.pan)
            }

            else -> null
        }

        // Kotlin's Pair is Serializable, which lets the pair serve as the return value.
        return interim to finalRes
    }
}
