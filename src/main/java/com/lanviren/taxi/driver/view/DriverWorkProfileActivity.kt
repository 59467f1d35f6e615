/*
 * Shows the work-profile page on ProgressDialogActivity. onCreate only sets its layout. Five
 * private views, WorkProfileFactory kinds 0 to 4, are built in unsynchronised standard lazies on
 * first read.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import app.driver.ui.ProgressDialogActivity
import com.lanviren.taxi.driver.R
import ke.WorkProfileHost
import app.driver.ui.WorkProfileFactory
import u3.ActivityLauncher

class DriverWorkProfileActivity : ProgressDialogActivity(), WorkProfileHost {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so each view must first be read from one thread.
     */
    private val backgroundView by lazy(LazyThreadSafetyMode.NONE, WorkProfileFactory(this, 0))
    private val workerNameView by lazy(LazyThreadSafetyMode.NONE, WorkProfileFactory(this, 1))
    private val workingRadiusView by lazy(LazyThreadSafetyMode.NONE, WorkProfileFactory(this, 2))
    private val doneView by lazy(LazyThreadSafetyMode.NONE, WorkProfileFactory(this, 3))
    private val extScrollSliderView by lazy(LazyThreadSafetyMode.NONE, WorkProfileFactory(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.setLayout(this, R.layout.activity_driver_work_profile)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
