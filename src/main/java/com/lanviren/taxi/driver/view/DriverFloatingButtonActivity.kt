package com.lanviren.taxi.driver.view

import A3.LazyHelper
import android.os.Bundle
import app.driver.ui.FloatingButtonFactory
import com.lanviren.taxi.driver.R
import screens.RecaptchaHolder
import u3.ActivityLauncher

/**
 * Settings of the floating bubble: the switch that turns the bubble on or off, and its opacity.
 * Each view is looked up through FloatingButtonFactory on first read, so none may be read before
 * onCreate has set the layout.
 */
class DriverFloatingButtonActivity : RecaptchaHolder() {

    /** The bubble's on/off switch. */
    val buttonView: Lazy<Any?> = LazyHelper.createLazy(FloatingButtonFactory(this, 0))
    /** The opacity field. */
    val recaptchaHandle: Lazy<Any?> = LazyHelper.createLazy(FloatingButtonFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isFinishing) return

        ActivityLauncher.setLayoutWithToolbar(this, R.layout.activity_driver_floating_button)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
