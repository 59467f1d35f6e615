package app.driver.ui

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.TextWidget

/**
 * The route summary of the trip screen: distance and time to the next point. It moves with the
 * header's visibility animation once the screen has started.
 */
class OnTheWayRouteView(val activity: DriverOnTheWayActivity) : TextWidget(activity, R.id.on_the_way_route, 0) {
    override fun setVisible(visible: Boolean) {
        app.imagepicker.TransitionAnimations.animateVisibility(
            view, visible, activity.started, DriverOnTheWayActivity.getTransitionOffset(activity),
        )
    }
}
