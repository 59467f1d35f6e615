/*
 * Joins the online flag and the driver state into one Pair for combineLatest.
 */
package driver.bubble

import domain.DriverState
import kotlin.Pair
import io.reactivex.rxjava3.functions.BiFunction

object DriverStatePairer : BiFunction<Boolean, DriverState, Pair<Boolean, DriverState>> {
    override fun apply(t1: Boolean, t2: DriverState): Pair<Boolean, DriverState> = Pair(t1, t2)
}
