package app.driver.ui

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.TextWidget

/** The passenger's comment to the order on the trip screen; hidden while there is none. */
class OnTheWayCommentView(val activity: DriverOnTheWayActivity) : TextWidget(activity, R.id.on_the_way_comment, 0) {
    override fun setTextValue(value: String?) {
        super.setTextValue(value)
        setVisible(!value.isNullOrBlank())
    }
}
