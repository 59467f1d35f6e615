/*
 * Shows the registration-completed page. onCreate only sets its layout. Four public Lazy handles,
 * RegistrationValueFactory kinds 0 to 3, are exposed as plain Java fields through @JvmField, so
 * other classes can read them without getters.
 */
package com.lanviren.taxi.driver.view

import com.lanviren.taxi.driver.R
import screens.RecaptchaHolder
import app.driver.DriverComponent
import android.os.Bundle
import app.driver.ui.RegistrationValueFactory
import u3.ActivityLauncher

class DriverRegistrationCompletedActivity : RecaptchaHolder(), DriverComponent {

    /**
     * Each Lazy object exists from construction, but its value is produced only on first access to
     * value.
     */
    @JvmField val firstRecaptchaHandle: Lazy<Any?> = A3.LazyHelper.createLazy(RegistrationValueFactory(this, 0))
    @JvmField val secondRecaptchaHandle: Lazy<Any?> = A3.LazyHelper.createLazy(RegistrationValueFactory(this, 1))
    @JvmField val firstControl: Lazy<Any?> = A3.LazyHelper.createLazy(RegistrationValueFactory(this, 2))
    @JvmField val secondControl: Lazy<Any?> = A3.LazyHelper.createLazy(RegistrationValueFactory(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.setLayout(this, R.layout.activity_driver_registration_completed)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
