package app.scan

import analysis.AnalysisState
import analyzer.AnalyzerResult
import kotlin.time.Duration.Companion.seconds

/**
 * A state of the card-number scan; resolve() takes one frame's analyzer result to the next state. kind is
 * the loop the state belongs to (4: the card-number loop).
 */
abstract class ConnectionState(val kind: Int) : AnalysisState() {
    abstract suspend fun resolve(result: AnalyzerResult): ConnectionState

    companion object {
        /** How long a card number is looked for before the most frequent one is taken. */
        val maxDuration = 10.seconds

        /** How long without a readable card number before the scan starts over. */
        val panTimeout = 5.seconds
    }
}
