package app.driver.ui

import com.google.android.material.appbar.AppBarLayout
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity

/**
 * Decides whether a drag on the scheduled jobs' app bar may move it: only once the screen has been
 * laid out (the activity's behaviorAttached, set by IndexedRunnable kind 18), so a drag during the
 * first layout pass doesn't collapse the bar before the list is there.
 */
class ScheduledJobsBehaviorCallback(val activity: DriverScheduledJobsActivity) : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = activity.behaviorAttached
}
