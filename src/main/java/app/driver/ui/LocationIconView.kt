/*
 * Sets an ImageView's drawable from a location-type string. The constructor used fixes iconMode.
 * The View-based constructor selects the detailed mapping of route marker names, and the
 * Activity-based constructor always yields the same background marker.
 */
package app.driver.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import app.presentation.ValueView
import widget.ImageWidget

/**
 * Shows the marker icon for a location type.
 */
class LocationIconView : ImageWidget, ValueView {

    /**
     * This value is fixed at construction: 0 when built from a parent View, 1 when built from an
     * Activity.
     */
    @JvmField
    val iconMode: Int

    constructor(
        activity: Activity,
        id: Int,
    ) : super(
        activity,
        id,
    ) {
        iconMode = 1
    }

    constructor(
        view: View,
        id: Int,
    ) : super(
        view,
        id,
    ) {
        iconMode = 0
    }

    override fun setValue(o: Any?) {
        // In mode 0, the names containing CURRENT map to live icons. FINAL_DROPOFF_LOCATION and
        // REAL_DROPOFF_LOCATION share the final icon, and unknown names fall back to
        // icon_marker_location. In mode 1, both arms pick bg_icon_marker_location. In either mode,
        // a null or non-String value makes the cast throw.
        when (iconMode) {
            0 -> {
                val value = o as String
                (view as ImageView).setImageResource(
                    when (value) {
                        "PICKUP_LOCATION" -> R.drawable.icon_marker_location
                        "FINAL_DROPOFF_CURRENT_LOCATION" -> R.drawable.icon_marker_final_live_location
                        "FINAL_DROPOFF_LOCATION" -> R.drawable.icon_marker_final_location
                        "MIDDLE_DROPOFF_LOCATION" -> R.drawable.icon_marker_middle_location
                        "PICKUP_CURRENT_LOCATION" -> R.drawable.icon_marker_live_location
                        "NEXT_PICKUP_LOCATION" -> R.drawable.icon_marker_location
                        "MIDDLE_DROPOFF_CURRENT_LOCATION" -> R.drawable.icon_marker_middle_live_location
                        "REAL_DROPOFF_LOCATION" -> R.drawable.icon_marker_final_location
                        else -> R.drawable.icon_marker_location
                    },
                )
            }

            else -> {
                (view as ImageView).setImageResource(
                    when (o as String) {
                        "location" -> R.drawable.bg_icon_marker_location
                        else -> R.drawable.bg_icon_marker_location
                    },
                )
            }
        }
    }
}
