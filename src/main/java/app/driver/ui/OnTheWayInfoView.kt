package app.driver.ui

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.TextWidget

/** A notice on the trip screen (the passenger is late, the route changed ...); hidden while there is none. */
class OnTheWayInfoView(val activity: DriverOnTheWayActivity) : TextWidget(activity, R.id.on_the_way_info, 0) {
    override fun setTextValue(value: String?) {
        super.setTextValue(value)
        setVisible(!value.isNullOrBlank())
    }
}
