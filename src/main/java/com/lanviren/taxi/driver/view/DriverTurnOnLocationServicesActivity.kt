/*
 * Shows the turn-on-location-services page. onCreate sets a layout that includes a toolbar, then
 * wraps five of its views by id: two text views, an icon and two buttons. Both onCreate and
 * onBackPressed are final, so subclasses of this open class cannot replace them, and back presses
 * do nothing.
 */
package com.lanviren.taxi.driver.view

import Jb.ScreenBaseActivity
import T7.LocationHost
import Z7.VerificationAction
import android.os.Bundle
import app.driver.ui.LocationIconView
import com.lanviren.taxi.driver.R
import sc.LocationButtonView
import sc.LocationTextView
import u3.ActivityLauncher

open class DriverTurnOnLocationServicesActivity : ScreenBaseActivity(), VerificationAction, LocationHost {

    /**
     * These are lateinit. Reading one before onCreate has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationPanel: LocationTextView
    lateinit var locationSwitch: LocationIconView
    lateinit var locationHeader: LocationTextView
    lateinit var locationButtonPrimary: LocationButtonView
    lateinit var locationButtonSecondary: LocationButtonView

    /**
     * The empty body never calls super, so the default back action of finishing the activity does
     * not run.
     */
    final override fun onBackPressed() {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first so the ids passed to the wrappers below refer to views in this
        // page.
        ActivityLauncher.setLayoutWithToolbar(this, R.layout.activity_driver_turn_on_location_services)
        locationPanel = LocationTextView(this, R.id.location_services_message, 0)
        locationSwitch = LocationIconView(this, R.id.location_services_icon)
        locationHeader = LocationTextView(this, R.id.location_services_title, 0)
        locationButtonPrimary = LocationButtonView(this, R.id.location_services_primary_button, 0)
        locationButtonSecondary = LocationButtonView(this, R.id.location_services_secondary_button, 0)
    }
}
