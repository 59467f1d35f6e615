package analysis

import clock.ClockMark
import time.Clocks

/**
 * Base of a scan state machine's states; startedAt marks when the state was reached.
 */
open class AnalysisState {
    val startedAt: ClockMark = Clocks.markNow()
}
