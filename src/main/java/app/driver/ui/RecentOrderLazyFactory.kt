package app.driver.ui

import android.view.View
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity
import widget.ButtonWidget
import widget.ImageWidget
import widget.TextWidget
import widget.ViewWidget

/**
 * Creates the widgets of the recent order screen, selected by [kind]: 0 the content, 1 the call
 * button, 2 the client's name, 3 the client's icon, 4 the destination, 5 the details toggle (its
 * icon turns when the details header is tapped), 6 the price, 7 the schedule, 8 the rating, 9 the
 * tip, 10 the details block, 11 the date line, 12 the ride-sharing notice, 13 the header; any other
 * kind the bottom panel.
 */
class RecentOrderLazyFactory(val activity: DriverRecentOrderActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val activity = activity
        return when (kind) {
            0 -> ViewWidget(activity, R.id.recent_order_content)
            1 -> ButtonWidget(activity, R.id.recent_order_call)
            2 -> TextWidget(activity, R.id.recent_order_client_name)
            3 -> ImageWidget(activity, R.id.recent_order_client_icon)
            4 -> TextWidget(activity, R.id.recent_order_destination)
            5 -> AnimatedToggleView(activity, activity.findViewById<View>(R.id.recent_order_details_header))
            6 -> TextWidget(activity, R.id.recent_order_price)
            7 -> TextWidget(activity, R.id.recent_order_schedule)
            8 -> TextWidget(activity, R.id.recent_order_rating)
            9 -> TextWidget(activity, R.id.recent_order_tip)
            10 -> ViewWidget(activity, R.id.recent_order_details)
            11 -> TextWidget(activity, R.id.recent_order_topline)
            12 -> TextWidget(activity, R.id.recent_order_sharing_notice)
            13 -> TextWidget(activity, R.id.recent_order_header)
            else -> ViewWidget(activity, R.id.recent_order_panel)
        }
    }
}
