package app.driver.ui

import android.view.View
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.ViewWidget

/**
 * The order's details on the trip screen (stops, payment, comment), shown in full when expanded and
 * folded away when not. Its value is whether it is expanded.
 */
class OnTheWayDetailsView(val activity: DriverOnTheWayActivity) : ViewWidget(activity, R.id.on_the_way_details, 0) {
    @JvmField var expanded = true

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        transitions.changeVisibility(view, expanded, activity.started, activity.ratingAndNotesViewGroupTransitionProvider)
    }

    /** The value must be a Boolean: whether the details are expanded. */
    fun setValue(value: Any?) {
        setExpanded(value as Boolean)
    }

    override fun setVisible(visible: Boolean) {
        view.visibility = if (visible && expanded) View.VISIBLE else View.GONE
    }
}
