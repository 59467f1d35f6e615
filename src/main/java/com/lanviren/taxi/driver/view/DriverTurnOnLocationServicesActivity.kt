package com.lanviren.taxi.driver.view

import Jb.ScreenBaseActivity
import T7.LocationHost
import Z7.VerificationAction
import android.os.Bundle
import app.driver.ui.LocationIconView
import sc.LocationButtonView
import sc.LocationTextView
import u3.ActivityLauncher

open class DriverTurnOnLocationServicesActivity : ScreenBaseActivity(), VerificationAction, LocationHost {

    lateinit var locationPanel: LocationTextView
    lateinit var locationSwitch: LocationIconView
    lateinit var locationHeader: LocationTextView
    lateinit var locationButtonPrimary: LocationButtonView
    lateinit var locationButtonSecondary: LocationButtonView

    /**
     * The empty override ignores Back, so this screen cannot be left that way. Marking it final
     * keeps subclasses from restoring Back.
     */
    final override fun onBackPressed() {}

    /**
     * The lateinit fields are assigned only here, so reading one before onCreate throws
     * UninitializedPropertyAccessException.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.setLayoutWithToolbar(this, 2131493184)
        locationPanel = LocationTextView(this, 2131297488, 0)
        locationSwitch = LocationIconView(this, 2131297484)
        locationHeader = LocationTextView(this, 2131297485, 0)
        locationButtonPrimary = LocationButtonView(this, 2131297487, 0)
        locationButtonSecondary = LocationButtonView(this, 2131297486, 0)
    }
}
