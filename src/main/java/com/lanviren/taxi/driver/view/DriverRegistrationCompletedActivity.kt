package com.lanviren.taxi.driver.view

import screens.RecaptchaHolder
import app.driver.DriverComponent
import android.os.Bundle
import app.driver.ui.RegistrationValueFactory
import u3.ActivityLauncher

class DriverRegistrationCompletedActivity : RecaptchaHolder(), DriverComponent {

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so these fields must only be read from one thread,
     * the UI thread.
     */
    private val viewKeeperView by lazy(LazyThreadSafetyMode.NONE, RegistrationValueFactory(this, 0))
    private val topView by lazy(LazyThreadSafetyMode.NONE, RegistrationValueFactory(this, 1))
    private val progressView by lazy(LazyThreadSafetyMode.NONE, RegistrationValueFactory(this, 2))
    private val bottomView by lazy(LazyThreadSafetyMode.NONE, RegistrationValueFactory(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen sets its layout even if the activity is finishing.
        ActivityLauncher.setLayout(this, 2131493147)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
