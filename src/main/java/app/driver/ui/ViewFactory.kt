/*
 * Every result is built from views or fragments in the already inflated layout, so invoke must run
 * after setContentLayout in BaseDriverActivity.onCreate. Each lazy property in that class calls
 * invoke once and caches the result.
 */
package app.driver.ui

import android.view.View
import android.view.ViewGroup
import com.lanviren.taxi.driver.view.map.DriverMapFragmentNew
import overlays.OverlayWidget
import panels.PanelController
import widgets.ActionWidget
import widget.ContainerWidget
import widgets.StatusWidget
import widget.ViewWidget

// Creates the lazily bound views and widgets of the driver screen; kind selects which one.
class ViewFactory(val activity: BaseDriverActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val activity = activity
        return when(kind) {
            // Kind 0 returns the raw notes view that updateRatingVisibility reads, while kind 17
            // wraps the same id in a ContainerWidget.
            0 -> activity.findViewById<View>(R.id.notesContainer)
            1 -> activity.findViewById<View>(R.id.ratingAndNotesContainer)
            // The cast throws if the rating layout root is not a ViewGroup.
            2 -> activity.findViewById<View>(R.id.ratingLayoutRoot).let { PanelController(activity, it as ViewGroup) }
            3 -> StatusWidget(activity, R.id.tickView)
            4 -> ViewWidget(activity, R.id.detailsView)
            5 -> ViewWidget(activity, R.id.priceText)
            6 -> ViewWidget(activity, R.id.nameText)
            7 -> ViewWidget(activity, R.id.etaTextView)
            8 -> ViewWidget(activity, R.id.distanceTextView)
            // The spacer is toggled through ViewVisibilityItem, which is keyed on
            // R.id.spacerEnableKey.
            9 -> ViewVisibilityItem(activity, activity.findViewById<View>(R.id.spacer))
            10 -> ContainerWidget(activity, R.id.sheetLayout, R.id.sheetContent, 8)
            11 -> ContainerWidget(activity, R.id.bottomLayout, R.id.bottomContent, 8)
            // The cast throws if no fragment has that id or if the fragment is of another type.
            12 -> activity.supportFragmentManager.findFragmentById(R.id.mapFragment) as DriverMapFragmentNew
            13 -> ContainerWidget(activity, R.id.controlLayoutLarge, R.id.controlContentLarge, 8)
            14 -> ContainerWidget(activity, R.id.cancelLayout, R.id.cancelContent, 8)
            15 -> ActionWidget(activity, R.id.actionButton)
            // The rating and notes containers report visibility through DriverScreenCallback kinds
            // 2 and 3, which recompute the combined rating-and-notes container.
            16 -> ContainerWidget(activity, R.id.ratingLayout, R.id.ratingContainer, DriverScreenCallback(activity, 2))
            17 -> ContainerWidget(activity, R.id.notesLayout, R.id.notesContainer, DriverScreenCallback(activity, 3))
            18 -> activity.findViewById<View>(R.id.darkOverlay).let { OverlayWidget(activity, it) }
            else -> activity.findViewById<View>(R.id.ratingContainer)
        }
    }
}
