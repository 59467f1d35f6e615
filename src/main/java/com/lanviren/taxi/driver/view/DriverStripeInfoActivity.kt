/*
 * Shows the Stripe info page. onCreate only sets its layout. Five private views, StripeInfoFactory
 * kinds 0 to 4, sit in unsynchronised standard lazies and are built only when first read.
 */
package com.lanviren.taxi.driver.view

import com.lanviren.taxi.driver.R
import screens.RecaptchaHolder
import android.os.Bundle
import ce.StripeInfoHost
import app.driver.ui.StripeInfoFactory
import u3.ActivityLauncher

class DriverStripeInfoActivity : RecaptchaHolder(), StripeInfoHost {

    /**
     * LazyThreadSafetyMode.NONE means first reads must stay on one thread. Two threads reading
     * first could run the factory twice.
     */
    private val backgroundView by lazy(LazyThreadSafetyMode.NONE, StripeInfoFactory(this, 0))
    private val labelView by lazy(LazyThreadSafetyMode.NONE, StripeInfoFactory(this, 1))
    private val nameView by lazy(LazyThreadSafetyMode.NONE, StripeInfoFactory(this, 2))
    private val emailView by lazy(LazyThreadSafetyMode.NONE, StripeInfoFactory(this, 3))
    private val progressView by lazy(LazyThreadSafetyMode.NONE, StripeInfoFactory(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.setLayout(this, R.layout.activity_driver_stripe_info)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
