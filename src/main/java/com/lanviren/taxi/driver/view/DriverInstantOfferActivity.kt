package com.lanviren.taxi.driver.view

import A3.LazyHelper
import android.os.Bundle
import app.driver.ui.InstantOfferFactory
import com.lanviren.taxi.driver.R
import screens.RecaptchaHolder
import u3.ActivityLauncher

/**
 * Screen of the instant-offer settings: the interval and the duration of instant offers, and the
 * time left until offers come in. Each view is looked up through InstantOfferFactory on first read,
 * so none may be read before onCreate has set the layout.
 */
class DriverInstantOfferActivity : RecaptchaHolder() {

    val infoLabel: Lazy<Any?> = LazyHelper.createLazy(InstantOfferFactory(this, 0))
    val intervalField: Lazy<Any?> = LazyHelper.createLazy(InstantOfferFactory(this, 1))
    /** The offers-in text with its progress bar. */
    val offersInView: Lazy<Any?> = LazyHelper.createLazy(InstantOfferFactory(this, 2))
    val durationField: Lazy<Any?> = LazyHelper.createLazy(InstantOfferFactory(this, 3))
    val progressView: Lazy<Any?> = LazyHelper.createLazy(InstantOfferFactory(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isFinishing) return

        ActivityLauncher.setLayoutWithToolbar(this, R.layout.activity_driver_instant_offer)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
