package app.driver.ui

import android.view.View
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.ViewWidget

/**
 * The stops between pickup and destination on the trip screen. The container is filled with one
 * row per stop; it takes no space while the order has none.
 */
class OnTheWayMiddleDropView(val activity: DriverOnTheWayActivity, container: View) : ViewWidget(container) {
    /** The stop texts shown now. */
    @JvmField var stops: List<String> = emptyList()

    fun setStops(stops: List<String>) {
        this.stops = stops
        val group = view as android.view.ViewGroup
        group.removeAllViews()
        val rows = ActivityItemFactory(activity, 2)
        for (stop in stops) {
            val row = rows(group)
            row.findViewById<android.widget.TextView>(R.id.delivery_title)?.text = stop
            group.addView(row)
        }
        setVisible(stops.isNotEmpty())
    }

    /** The value must be a list of the stops' texts, or null for none. */
    @Suppress("UNCHECKED_CAST")
    fun setValue(value: Any?) {
        setStops((value as List<Any?>?)?.map { it.toString() } ?: emptyList())
    }
}
