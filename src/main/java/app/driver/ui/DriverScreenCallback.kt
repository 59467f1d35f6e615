/*
 * Applies inset and visibility values to the driver screen according to kind. Kinds 0 and 1 come
 * from onTopInset and onBottomInset in BaseDriverActivity, and kinds 2 and 3 come from the rating
 * and notes containers built by ViewFactory.
 */
package app.driver.ui

import android.content.res.Configuration
import android.view.View

// Inset and visibility callbacks of the driver screen; kind selects which one.
class DriverScreenCallback(val activity: BaseDriverActivity, val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val activity = activity
        when(kind) {
            0 -> {
                val top = value as Int
                val overlayView = activity.findViewById<View>(R.id.slideOverlayView)
                overlayView.setPadding(
                        overlayView.paddingLeft, top,
                        overlayView.paddingRight, overlayView.paddingBottom
                )
                // In any orientation other than portrait, the swipe panel also gets the top inset,
                // so its content starts at the same offset as the overlay.
                if (activity.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                    val panelView = activity.findViewById<View>(R.id.swipeView)
                    panelView.setPadding(
                            panelView.paddingLeft, top,
                            panelView.paddingRight, panelView.paddingBottom
                    )
                }
            }
            1 -> {
                activity.setSlideBottomPadding(value as Int)
            }
            2 -> {
                // The boolean is only cast, and a non-Boolean value throws. The combined container
                // is recomputed from the current visibility of both child views, so kinds 2 and 3
                // act alike.
                value as Boolean
                activity.updateRatingVisibility()
            }
            else -> {
                value as Boolean
                activity.updateRatingVisibility()
            }
        }
    }
}
