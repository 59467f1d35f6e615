package app.driver.ui

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.TextWidget

/**
 * The title of the trip screen (the order's state: on the way, arrived, in progress). Once the
 * screen has started, a new title fades in over the screen's title animation time.
 */
class OnTheWayTitleView(val activity: DriverOnTheWayActivity, id: Int) : TextWidget(activity, id, 0) {
    override fun setTextValue(value: String?) {
        val text = view as android.widget.TextView
        if (text.text?.toString() == value) {
            return
        }
        super.setTextValue(value)
        if (activity.started) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(DriverOnTheWayActivity.getLazyIntValue(activity).toLong())
        }
    }
}
