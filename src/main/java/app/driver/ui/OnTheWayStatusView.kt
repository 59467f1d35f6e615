package app.driver.ui

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.TextWidget

/** The order's status line on the trip screen; hidden while empty. */
class OnTheWayStatusView(val activity: DriverOnTheWayActivity) : TextWidget(activity, R.id.on_the_way_status, 0) {
    override fun setTextValue(value: String?) {
        super.setTextValue(value)
        setVisible(!value.isNullOrEmpty())
    }
}
