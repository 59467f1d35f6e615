package com.lanviren.taxi.driver.view

import Hd.ChannelsHost
import screens.RecaptchaHolder
import android.os.Bundle
import app.driver.ui.ChannelsValueFactory
import u3.ActivityLauncher

class DriverSelectChannelsActivity : RecaptchaHolder(), ChannelsHost {

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so read these fields only on the UI thread and only
     * after the layout is set.
     */
    private val backgroundView by lazy(LazyThreadSafetyMode.NONE, ChannelsValueFactory(this, 0))
    private val contentView by lazy(LazyThreadSafetyMode.NONE, ChannelsValueFactory(this, 1))
    private val listView by lazy(LazyThreadSafetyMode.NONE, ChannelsValueFactory(this, 2))
    private val progressView by lazy(LazyThreadSafetyMode.NONE, ChannelsValueFactory(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skips layout setup when the base onCreate already started finishing the activity.
        if (isFinishing) return

        ActivityLauncher.setLayout(this, 2131493149)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
