/*
 * Hosts the channel-selection page. onCreate sets the layout unless the activity is already
 * finishing, and back presses go to the screen's ChannelsView. Four public LazyValue fields wrap
 * phone, link and button state objects, each tied to one view id in this layout. Four private
 * views come from ChannelsValueFactory kinds 0 to 3.
 */
package com.lanviren.taxi.driver.view

import Hd.ChannelsHost
import screens.RecaptchaHolder
import android.os.Bundle
import app.driver.ui.ChannelsValueFactory
import u3.ActivityLauncher
import channels.SelectChannelsView
import com.lanviren.taxi.driver.R
import components.ButtonState
import components.PhoneNumberState
import app.lazy.LazyValue
import links.CallLink

class DriverSelectChannelsActivity : RecaptchaHolder(), ChannelsHost, SelectChannelsView {

    /** The help phones, the driver-help link and the select button that ValueExtractor kinds 18-21 read. */
    @JvmField val riderHelpPhone: LazyValue<Any> = LazyValue.of { PhoneNumberState(this, R.id.select_channels_rider_help_phone) }
    /**
     * Each wrapper receives this activity and a layout id. Like the field above, it is created on
     * first read rather than at construction.
     */
    @JvmField val emergencyPhone: LazyValue<Any> = LazyValue.of { PhoneNumberState(this, R.id.select_channels_emergency_phone) }
    @JvmField val driverHelpLink: LazyValue<Any> = LazyValue.of { CallLink(this, R.id.select_channels_driver_help_link) }
    @JvmField val selectButton: LazyValue<Any> = LazyValue.of { ButtonState(this, R.id.select_channels_done) }

    /**
     * These use the standard lazy in NONE mode: no locking, and the value is computed once on
     * first read. Each must therefore be read from a single thread, the main one for views.
     */
    private val backgroundView by lazy(LazyThreadSafetyMode.NONE, ChannelsValueFactory(this, 0))
    private val contentView by lazy(LazyThreadSafetyMode.NONE, ChannelsValueFactory(this, 1))
    private val listView by lazy(LazyThreadSafetyMode.NONE, ChannelsValueFactory(this, 2))
    private val progressView by lazy(LazyThreadSafetyMode.NONE, ChannelsValueFactory(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A finishing activity skips setting the layout, so no channel widgets are inflated for
        // it.
        if (isFinishing) return

        ActivityLauncher.setLayout(this, R.layout.activity_driver_select_channels)
    }

    /** Back leaves the page through its screen (EXIT: no channel taken). */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        (screen?.view as? channelsscreen.ChannelsView)?.back() ?: super.onBackPressed()
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
