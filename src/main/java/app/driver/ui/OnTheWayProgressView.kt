package app.driver.ui

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.ViewWidget

/** The spinner of the trip screen, shown while a status change is on its way to the server. */
class OnTheWayProgressView(val activity: DriverOnTheWayActivity) : ViewWidget(activity, R.id.on_the_way_progress, 0) {
    /** The value must be a Boolean: whether the screen is busy. */
    fun setValue(value: Any?) {
        setVisible(value as Boolean)
    }
}
