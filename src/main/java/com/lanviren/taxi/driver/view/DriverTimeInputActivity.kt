/*
 * Hosts the time-input page. onCreate sets the layout unless the activity is already finishing,
 * then asks for the soft keyboard to be shown. Private views use TimeInputFactory kinds 0 to 2.
 * Three public Lazy handles use the same kinds 0 to 2 as separate lazies.
 */
package com.lanviren.taxi.driver.view

import com.lanviren.taxi.driver.R
import screens.RecaptchaHolder
import android.os.Bundle
import android.view.WindowManager
import fe.TimeInputHost
import app.driver.ui.TimeInputFactory
import u3.ActivityLauncher

class DriverTimeInputActivity : RecaptchaHolder(), TimeInputHost {

    /**
     * The public handles below reuse kinds 0 to 2, so each kind can have its factory run twice:
     * once per Lazy.
     */
    private val backgroundView by lazy(LazyThreadSafetyMode.NONE, TimeInputFactory(this, 0))
    private val dayView by lazy(LazyThreadSafetyMode.NONE, TimeInputFactory(this, 1))
    private val timeView by lazy(LazyThreadSafetyMode.NONE, TimeInputFactory(this, 2))

    /** The button field, the label and the options dropdown as app.orders.ValueMapper kinds 8 to 10 read them. */
    @JvmField val recaptchaHandle: Lazy<Any?> = A3.LazyHelper.createLazy(TimeInputFactory(this, 0))
    @JvmField val connectionState: Lazy<Any?> = A3.LazyHelper.createLazy(TimeInputFactory(this, 1))
    @JvmField val screenControl: Lazy<Any?> = A3.LazyHelper.createLazy(TimeInputFactory(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A finishing activity returns here, so neither the layout nor the keyboard request
        // applies.
        if (isFinishing) return

        ActivityLauncher.setLayout(this, R.layout.activity_driver_time_input)

        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the system to show the keyboard whenever this
        // window gains input focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
