/*
 * Rating block widget that passes each visibility change on to the container through
 * changeVisibility. It supplies the activity's started flag and the transition provider for the
 * rating and notes group.
 */
package app.driver.ui

import android.view.View
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import transitions.changeVisibility
import widget.ViewWidget

class OnTheWayRatingItem(val activity: DriverOnTheWayActivity, val container: View) : ViewWidget(activity, R.id.ratingBlock, 0) {
    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        changeVisibility(
                container, visible, activity.started,
                activity.ratingAndNotesViewGroupTransitionProvider
        )
    }
}
