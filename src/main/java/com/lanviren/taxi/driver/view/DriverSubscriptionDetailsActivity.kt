/*
 * Shows the subscription-details page. onCreate inflates the layout, then shows a fixed string
 * resource through the base activity's messageView. Nine private views come from
 * SubscriptionLazyFactory kinds 0 to 8, each built on first read. The early return keeps a
 * finishing activity from inflating or showing anything.
 */
package com.lanviren.taxi.driver.view

import A3.LazyHelper
import com.lanviren.taxi.driver.R
import screens.RecaptchaHolder
import android.os.Bundle
import de.SubscriptionHost
import app.driver.ui.SubscriptionLazyFactory
import u3.ActivityLauncher

class DriverSubscriptionDetailsActivity : RecaptchaHolder(), SubscriptionHost {

    private val backgroundView by LazyHelper.createLazy(SubscriptionLazyFactory(this, 0))
    private val iconView by LazyHelper.createLazy(SubscriptionLazyFactory(this, 1))
    private val nameView by LazyHelper.createLazy(SubscriptionLazyFactory(this, 2))
    private val expirationView by LazyHelper.createLazy(SubscriptionLazyFactory(this, 3))
    private val progressView by LazyHelper.createLazy(SubscriptionLazyFactory(this, 4))
    private val disableView by LazyHelper.createLazy(SubscriptionLazyFactory(this, 5))
    private val renewView by LazyHelper.createLazy(SubscriptionLazyFactory(this, 6))
    private val downgradeView by LazyHelper.createLazy(SubscriptionLazyFactory(this, 7))
    private val updateView by LazyHelper.createLazy(SubscriptionLazyFactory(this, 8))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning before setLayout also skips the showMessage call below. The message is
        // therefore only shown on a page whose layout was actually set.
        if (isFinishing) return

        ActivityLauncher.setLayout(this, R.layout.activity_driver_subscription_details)

        // messageView is declared by the base activity
        messageView.showMessage(getString(R.string.subscription_details_message))
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
