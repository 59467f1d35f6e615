/*
 * Sets up the scheduled-jobs page. onCreate inflates the layout, then posts an IndexedRunnable to
 * the root view so its work runs on a later main-thread pass rather than inside onCreate. It then
 * gives the app bar a new coordinator behaviour whose drag callback is
 * ScheduledJobsBehaviorCallback. The other widgets come from ScheduledJobsLazyFactory kinds 1 to 9
 * and are built only when first read.
 */
package com.lanviren.taxi.driver.view

import A3.LazyHelper
import android.os.Bundle
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanviren.taxi.driver.R
import screens.RecaptchaHolder
import app.orders.ui.OrdersView
import a6.IndexedRunnable
import app.driver.ui.ScheduledJobsLazyFactory
import app.driver.ui.ScheduledJobsBehaviorCallback
import u3.ActivityLauncher

class DriverScheduledJobsActivity : RecaptchaHolder(), OrdersView {

    var behaviorAttached = false

    private val backgroundView by LazyHelper.createLazy(ScheduledJobsLazyFactory(this, 1))
    private val listView by LazyHelper.createLazy(ScheduledJobsLazyFactory(this, 2))
    private val emptyView by LazyHelper.createLazy(ScheduledJobsLazyFactory(this, 3))
    private val lockPauseView by LazyHelper.createLazy(ScheduledJobsLazyFactory(this, 4))
    private val divider by LazyHelper.createLazy(ScheduledJobsLazyFactory(this, 5))
    private val scheduledSearchView by LazyHelper.createLazy(ScheduledJobsLazyFactory(this, 6))
    private val queuedSearchView by LazyHelper.createLazy(ScheduledJobsLazyFactory(this, 7))
    private val filterView by LazyHelper.createLazy(ScheduledJobsLazyFactory(this, 8))
    private val headerView by LazyHelper.createLazy(ScheduledJobsLazyFactory(this, 9))
    /**
     * Unlike the other fields, this value is cast to AppBarLayout on first read. Factory kind 0
     * must therefore yield an AppBarLayout, or the first access throws ClassCastException.
     */
    private val appBarView: AppBarLayout by LazyHelper.createLazy { ScheduledJobsLazyFactory(this, 0)() as AppBarLayout }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here skips the layout, the posted runnable and the behaviour setup when the
        // base onCreate has already finished the activity.
        if (isFinishing) return

        ActivityLauncher.setLayout(this, R.layout.activity_driver_scheduled_jobs)
        val view: View = findViewById(R.id.scheduled_jobs_root)
        // View.post queues the runnable on the main thread. If the root is not yet attached, it
        // runs once the view is attached, so it sees the inflated hierarchy rather than running
        // during this method.
        view.post(IndexedRunnable(18, view, this))
        // Reading appBarView here builds it through factory kind 0. When the bar has no layout
        // params, the custom behaviour is skipped. Otherwise the cast below requires the params to
        // be CoordinatorLayout.LayoutParams, meaning the bar's parent is a CoordinatorLayout.
        if (appBarView.layoutParams != null) {
            val layoutParams = appBarView.layoutParams as CoordinatorLayout.LayoutParams
            // A new AppBarLayout.Behavior replaces whatever behaviour the params held. Its drag
            // callback decides whether the user may drag the bar directly.
            val appBarLayoutBehavior: AppBarLayout.BaseBehavior<AppBarLayout> = AppBarLayout.Behavior()
            appBarLayoutBehavior.setDragCallback(ScheduledJobsBehaviorCallback(this))
            layoutParams.behavior = appBarLayoutBehavior
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
