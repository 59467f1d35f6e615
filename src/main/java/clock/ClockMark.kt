package clock

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

/**
 * A point on the monotonic clock, taken by time.Clocks.markNow(); elapsed() measures from it.
 */
class ClockMark(private val nanos: Long) {
    fun elapsed(): Duration = (System.nanoTime() - nanos).nanoseconds
}
