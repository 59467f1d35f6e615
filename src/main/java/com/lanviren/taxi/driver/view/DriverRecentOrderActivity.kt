/*
 * Hosts the recent-order page. onCreate inflates the layout unless the base class has already
 * finished the activity. onStart then passes fifteen widgets to the order screen's view, which
 * fills them. Each widget field gets its value from RecentOrderLazyFactory with its own kind
 * number, and that value is built only when the field is first read. Here that first read is in
 * onStart, after the layout exists. Back presses go to the same screen view, and the default
 * handling is the fallback.
 */
package com.lanviren.taxi.driver.view

import A3.LazyHelper
import com.lanviren.taxi.driver.R
import screens.RecaptchaHolder
import Vd.ConnectionState
import android.os.Bundle
import app.driver.ui.RecentOrderLazyFactory
import u3.ActivityLauncher

open class DriverRecentOrderActivity : RecaptchaHolder(), ConnectionState {

    /**
     * Each field passes a distinct kind from 0 to 14 to the factory. The numbers do not follow
     * declaration order: backgroundView is 0 and callView is 1, while toplineView is 11. So the
     * number, not the field's position, decides what the field holds.
     */
    private val backgroundView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 0))
    private val toplineView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 11))
    private val sharingNoticeView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 12))
    private val headerView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 13))
    private val panelView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 14))
    private val callView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 1))
    private val clientNameView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 2))
    private val clientIconView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 3))
    private val destinationView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 4))
    private val comboView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 5))
    private val priceView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 6))
    private val scheduleView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 7))
    private val ratingView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 8))
    private val tipView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 9))
    private val detailView by LazyHelper.createLazy(RecentOrderLazyFactory(this, 10))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the base onCreate has already finished the activity, the method returns before the
        // layout is set, so a closing page inflates nothing.
        if (isFinishing) return

        ActivityLauncher.setLayout(this, R.layout.activity_driver_recent_order)
    }

    /** The order screen's view, built by the base onStart, shows itself in this page's widgets (by factory kind). */
    override fun onStart() {
        // The widgets handed to show below are positional, and their order differs from the field
        // declarations: background, call and client fields come first, and topline, sharing
        // notice, header and panel come last. Reordering the arguments would put a widget in
        // another slot.
        super.onStart()
        (screen?.view as? orderview.OrderView)?.show(backgroundView, callView, clientNameView, clientIconView, destinationView, comboView,
            priceView, scheduleView, ratingView, tipView, detailView, toplineView, sharingNoticeView, headerView, panelView)
    }

    /** Back leaves the page through its screen (EXIT). */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        (screen?.view as? orderview.OrderView)?.exit() ?: super.onBackPressed()
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
