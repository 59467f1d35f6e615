package com.lanviren.taxi.driver.view

import A3.LazyHelper
import android.os.Bundle
import android.view.WindowManager
import app.driver.ui.EnterAmountFactory
import com.lanviren.taxi.driver.R
import screens.RecaptchaHolder
import u3.ActivityLauncher

/**
 * Screen where the driver enters an amount and picks its currency. Each view is looked up through
 * EnterAmountFactory on first read, so none may be read before onCreate has set the layout.
 */
class DriverEnterAmountActivity : RecaptchaHolder(), amount.EnterAmountHost {

    /** The amount field. */
    @JvmField
    val recaptchaHandle: Lazy<Any?> = LazyHelper.createLazy(EnterAmountFactory(this, 0))
    /** The currency drop-down. */
    @JvmField
    val sessionInfo: Lazy<Any?> = LazyHelper.createLazy(EnterAmountFactory(this, 1))
    /** The label above the currencies. */
    @JvmField
    val profileInfo: Lazy<Any?> = LazyHelper.createLazy(EnterAmountFactory(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The base onCreate finishes an activity left without its screen; no views are set up
        // then.
        if (isFinishing) return

        ActivityLauncher.setLayout(this, R.layout.activity_driver_enter_amount)

        // The amount is typed at once, so the keyboard opens with the screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
