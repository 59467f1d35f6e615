/*
 * Shows and hides the R.id.on_the_way_barrier view with an animated transition instead of an
 * immediate visibility change.
 */
package app.driver.ui

import app.imagepicker.TransitionAnimations
import widget.ViewWidget
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity

class ActivityVisibilityView(@JvmField val activity: DriverOnTheWayActivity) : ViewWidget(
    activity,
    R.id.on_the_way_barrier,
    0,
) {

    /**
     * The activity's started state and its lazy int value are passed along with the target
     * visibility z.
     */
    override fun setVisible(z: Boolean) {
        val activityBinding = activity.started
        TransitionAnimations.animateTransition(view, z, activityBinding, DriverOnTheWayActivity.getLazyIntValue(activity))
    }
}
