/*
 * Sets up the working-radius page. onCreate sets a layout that includes a toolbar, registers
 * WorkingRadiusPaddingCallback kind 0 and hides the radius view. It then attaches a slider to that
 * view, using the content spacing size and padding callback kinds 1 and 2. registerCallback
 * forwards screen callbacks to the same radius view, which is cast to ScreenView when first read.
 */
package com.lanviren.taxi.driver.view

import Ac.ScreenCallback
import Jb.ScreenBaseActivity
import Jb.ScreenView
import Q4.ViewExtensions
import android.os.Bundle
import app.driver.ui.WorkingRadiusLazyFactory
import app.driver.ui.WorkingRadiusPaddingCallback
import com.lanviren.taxi.driver.R
import s8.Visibility
import u3.ActivityLauncher
import je.ProfileAction

class DriverWorkingRadiusActivity : ScreenBaseActivity(), ProfileAction, app.tracking.TrackingState {

    /**
     * Kind 0 must yield a ScreenView, or the first read throws ClassCastException.
     */
    private val radiusView: ScreenView by lazy(LazyThreadSafetyMode.NONE) { WorkingRadiusLazyFactory(this, 0)() as ScreenView }
    private val entryView by lazy(LazyThreadSafetyMode.NONE, WorkingRadiusLazyFactory(this, 1))
    private val inputView by lazy(LazyThreadSafetyMode.NONE, WorkingRadiusLazyFactory(this, 2))
    private val doneView by lazy(LazyThreadSafetyMode.NONE, WorkingRadiusLazyFactory(this, 3))
    private val extScrollSliderView by lazy(LazyThreadSafetyMode.NONE, WorkingRadiusLazyFactory(this, 4))
    private val mapView by lazy(LazyThreadSafetyMode.NONE, WorkingRadiusLazyFactory(this, 5))

    /**
     * Reading radiusView builds it if onCreate has not done so yet, and every callback is added to
     * that single instance.
     */
    override fun registerCallback(callback: ScreenCallback) {
        radiusView.addCallback(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout and padding callback kind 0 come first, so the radius view is read below
        // against an inflated page.
        ActivityLauncher.setLayoutWithToolbar(this, R.layout.activity_driver_working_radius)
        ActivityLauncher.setCallback(this, WorkingRadiusPaddingCallback(this, 0))

        radiusView.setVisibility(Visibility.INVISIBLE)
        // getDimensionPixelSize converts the dimension to whole pixels, and attachSlider receives
        // that size.
        val workingRadiusTextViewSize = resources.getDimensionPixelSize(R.dimen.content_spacing)
        ViewExtensions.attachSlider(
            radiusView,
            workingRadiusTextViewSize,
            WorkingRadiusPaddingCallback(this, 1),
            WorkingRadiusPaddingCallback(this, 2)
        )
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
