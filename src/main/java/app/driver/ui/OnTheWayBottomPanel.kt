package app.driver.ui

import android.view.View
import app.imagepicker.TransitionAnimations
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.ViewWidget

/**
 * The bottom panel of the trip screen (route buttons, actions, the slide to change the status). It
 * slides down out of sight when hidden, once the screen has started.
 */
class OnTheWayBottomPanel(val activity: DriverOnTheWayActivity, panel: View) : ViewWidget(panel) {
    override fun setVisible(visible: Boolean) {
        TransitionAnimations.animateVisibility(view, visible, activity.started, view.height)
    }
}
