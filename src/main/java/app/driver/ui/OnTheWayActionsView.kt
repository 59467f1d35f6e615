package app.driver.ui

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.ViewWidget

/**
 * The row of the trip screen's contact actions (call, dial, tips and rating). It slides out of
 * sight instead of just vanishing once the screen has started.
 */
class OnTheWayActionsView(val activity: DriverOnTheWayActivity) : ViewWidget(activity, R.id.on_the_way_actions, 0) {
    override fun setVisible(visible: Boolean) {
        app.imagepicker.TransitionAnimations.animateVisibility(
            view, visible, activity.started, DriverOnTheWayActivity.getTransitionOffset(activity),
        )
    }
}
