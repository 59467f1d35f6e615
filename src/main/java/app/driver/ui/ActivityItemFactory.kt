package app.driver.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity

/**
 * Makes rows for the trip screen's containers, in the layout chosen by [kind]: 2 (the one the
 * screen uses) is a stop of the route (item_delivery). Each call inflates a new row for the given
 * parent, not yet attached to it.
 */
class ActivityItemFactory(val activity: DriverOnTheWayActivity, val kind: Int) : (ViewGroup) -> View {
    override fun invoke(parent: ViewGroup): View {
        val layout = when (kind) {
            2 -> R.layout.item_delivery
            else -> R.layout.item_payment_line
        }
        return LayoutInflater.from(activity).inflate(layout, parent, false)
    }
}
