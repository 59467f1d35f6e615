package app.driver.ui

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.TextWidget

/**
 * The timer of the trip screen (waiting time at pickup, time to arrival). Its value is a number of
 * seconds, shown as m:ss (h:mm:ss from an hour on); null hides it.
 */
class OnTheWayTimerView(val activity: DriverOnTheWayActivity) : TextWidget(activity, R.id.on_the_way_timer, 0) {
    override fun setValue(value: Any?) {
        if (value == null) {
            setVisible(false)
            return
        }
        setTextValue(format((value as Number).toLong()))
        setVisible(true)
    }

    companion object {
        @JvmStatic
        fun format(seconds: Long): String {
            val total = if (seconds < 0) 0 else seconds
            val hours = total / 3600
            val minutes = total % 3600 / 60
            val secs = total % 60
            return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, secs)
            else String.format("%d:%02d", minutes, secs)
        }
    }
}
