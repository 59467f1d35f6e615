/*
 * Runs the time-sync page on ScreenBaseActivity rather than RecaptchaHolder. onCreate sets a
 * layout that includes a toolbar, then wires the settings button's clicks to ClickConsumer kind 2
 * through a click-listener adapter. Views from SyncTimeFactory kinds 0 to 6 are held lazily, and
 * screenControl is a public Lazy for other classes to read.
 */
package com.lanviren.taxi.driver.view

import A3.LazyHelper
import Jb.ScreenBaseActivity
import android.os.Bundle
import android.widget.Button
import app.orders.ScreenHost
import app.driver.ui.SyncTimeFactory
import app.driver.ui.ClickConsumer
import clicks.ClickListener as ClickListenerAdapter
import com.lanviren.taxi.driver.R
import u3.ActivityLauncher

class DriverSyncTimeActivity : ScreenBaseActivity(), ScreenHost, app.timesync.TimeSyncState {

    /**
     * progressView and screenControl both use factory kind 0 but are separate Lazy objects. The
     * factory can therefore run once for each, and the two are not guaranteed to share one
     * instance.
     */
    private val progressView by LazyHelper.createLazy(SyncTimeFactory(this, 0))
    private val primaryTextView by LazyHelper.createLazy(SyncTimeFactory(this, 1))
    private val secondaryTextView by LazyHelper.createLazy(SyncTimeFactory(this, 2))
    private val settingsButtonView by LazyHelper.createLazy(SyncTimeFactory(this, 3))
    private val copyButtonView by LazyHelper.createLazy(SyncTimeFactory(this, 4))
    private val image by LazyHelper.createLazy(SyncTimeFactory(this, 5))
    private val titleView by LazyHelper.createLazy(SyncTimeFactory(this, 6))

    /** The sync toggle, the screen's main control (app.orders.ValueMapper kind 0). */
    @JvmField val screenControl: Lazy<Any?> = LazyHelper.createLazy(SyncTimeFactory(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityLauncher.setLayoutWithToolbar(this, R.layout.activity_driver_sync_time)

        // Button init
        val settingsButtonView = findViewById<Button>(R.id.sync_time_settings_button)
        // The local settingsButtonView, found by id, shadows the lazy field of the same name. The
        // listener goes on the found button, and the lazy field is not read here.
        settingsButtonView.setOnClickListener(ClickListenerAdapter(ClickConsumer(this, 2)))
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
