package app.driver.ui

import app.imagepicker.TransitionAnimations
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.ViewWidget

/**
 * The slide that changes the order's status on the trip screen, as a whole: it slides out of sight
 * while no status change is possible, once the screen has started.
 */
class OnTheWaySlideView(val activity: DriverOnTheWayActivity) : ViewWidget(activity, R.id.slide_to_action, 0) {
    override fun setVisible(visible: Boolean) {
        TransitionAnimations.animateVisibility(view, visible, activity.started, DriverOnTheWayActivity.getTransitionOffset(activity))
    }
}
