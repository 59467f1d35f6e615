package time

import clock.ClockMark

/**
 * Marks points on the monotonic clock (System.nanoTime), so scan timeouts don't move with the wall clock.
 */
object Clocks {
    fun markNow(): ClockMark = ClockMark(System.nanoTime())
}
