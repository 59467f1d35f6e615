/*
 * Scan state that gathers pan readings from analyzer frames until one reading settles: it moves to
 * FinalState once a pan has been counted three times or the state has run past
 * ConnectionState.maxDuration, moves to ExpiredState when no non-empty pan arrived within
 * panTimeout, and otherwise stays as it is.
 */
package app.scan

import analyzer.AnalyzerResult
import clock.ClockMark
import time.Clocks
import voting.ValueCounter

class CheckState(pan: String): ConnectionState(4) {
    val panChecker = ValueCounter(pan, 11)

    /**
     * Time of the last non-empty pan, reset each time one is counted.
     */
    var settings : ClockMark = Clocks.markNow()

    override suspend fun resolve(analyzerResult: AnalyzerResult): ConnectionState {
        val framePan = analyzerResult.pan
        if (!framePan.isNullOrEmpty()) {
            panChecker.add(framePan)
            settings = Clocks.markNow()
        }

        val pan = panChecker.mostFrequent().second as String?

        // Finish once the most frequent pan was seen three times or this state has run too long.
        if ((panChecker.mostFrequent().first as Number).toInt() >= 3 ||
            (startedAt as ClockMark).elapsed().compareTo(ConnectionState.maxDuration) > 0) {
            return FinalState(pan!!)
        } else return if (settings.elapsed().compareTo(ConnectionState.panTimeout) > 0)
            ExpiredState(4)
        else {
            this
        }
    }
}
