package driver.bubble

import domain.DriverState
import kotlin.Pair

/**
 * Combiner that returns the online flag and the driver state as a pair, in that order, unchanged.
 */
object DriverStatePairer : bg.c_2<Boolean, DriverState, Pair<Boolean, DriverState>> {
    override fun apply(t1: Boolean, t2: DriverState): Pair<Boolean, DriverState> = Pair(t1, t2)
}
