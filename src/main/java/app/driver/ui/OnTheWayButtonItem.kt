/*
 * Dial-number button widget for the on-the-way screen. It stores the action consumer and renders
 * its active state as the view's activated flag.
 */
package app.driver.ui

import android.view.View
import callbacks.WidgetCallback
import clicks.ClickListener as ClickListenerAdapter
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import java.util.function.Consumer
import widget.ButtonWidget

class OnTheWayButtonItem(val activity: DriverOnTheWayActivity) : ButtonWidget(activity, R.id.dialNumber) {
    override fun setOnAction(consumer: Consumer<Any?>?) {
        onAction = consumer
        // Each call sets a new click listener on the view, replacing the earlier one.
        activity.findViewById<View>(R.id.dialNumber).setOnClickListener(ClickListenerAdapter(WidgetCallback(this, 29)))
    }

    override fun render() {
        view.isActivated = active
    }
}
