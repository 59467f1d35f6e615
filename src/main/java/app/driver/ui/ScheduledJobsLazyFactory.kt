package app.driver.ui

import android.view.View
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity
import helper.ListHelper
import recycler.RecyclerWidget
import recycler.ResourceDivider
import widget.ButtonWidget
import widget.TextWidget
import widget.ViewWidget

/**
 * Creates the views of the scheduled jobs screen, selected by [kind]: 0 the app bar (the view
 * itself, as its layout params get a behavior), 1 the content, 2 the list of jobs, 3 the empty
 * text, 4 the "taking jobs is paused" notice, 5 the divider, 6 and 7 texts of the scheduled and
 * the queued jobs (nothing fills them), 8 the filter button; any other kind the header.
 */
class ScheduledJobsLazyFactory(val activity: DriverScheduledJobsActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val activity = activity
        return when (kind) {
            0 -> activity.findViewById<View>(R.id.scheduled_jobs_app_bar)
            1 -> ViewWidget(activity, R.id.scheduled_jobs_content)
            2 -> {
                val rows = ListHelper(R.layout.i_warranty_text_view, 1, ItemHolderConstructor)
                RecyclerWidget(activity, R.id.scheduled_jobs_list, rows, false, ResourceDivider(activity.resources), 24)
            }
            3 -> TextWidget(activity, R.id.scheduled_jobs_empty)
            4 -> TextWidget(activity, R.id.scheduled_jobs_locked)
            5 -> ViewWidget(activity, R.id.scheduled_jobs_divider)
            6 -> TextWidget(activity, R.id.scheduled_jobs_search_scheduled)
            7 -> TextWidget(activity, R.id.scheduled_jobs_search_queued)
            8 -> ButtonWidget(activity, R.id.scheduled_jobs_filter)
            else -> TextWidget(activity, R.id.scheduled_jobs_header)
        }
    }
}
