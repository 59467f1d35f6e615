package com.lanviren.taxi.driver.view

import A3.LazyHelper
import android.os.Bundle
import app.driver.ui.FloatingButtonFactory
import com.lanviren.taxi.driver.R
import screens.RecaptchaHolder
import u3.ActivityLauncher

/**
 * Settings of the floating bubble: the switch that turns the bubble on or off, and its opacity.
 * Each view is looked up through FloatingButtonFactory on first read, so none may be read before
 * onCreate has set the layout.
 */
class DriverFloatingButtonActivity : RecaptchaHolder(), floating.FloatingButtonHost {

    /** The bubble's on/off switch. */
    @JvmField
    val buttonView: Lazy<Any?> = LazyHelper.createLazy(FloatingButtonFactory(this, 0))
    /** The opacity field. */
    /** The panel holding the bubble's settings (the content root); read by ActivityFieldExtractor kind 22. */
    @JvmField
    val panelView: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { findViewById<android.view.View>(android.R.id.content) }
    @JvmField
    val recaptchaHandle: Lazy<Any?> = LazyHelper.createLazy(FloatingButtonFactory(this, 1))

    /** The title and the message of the screen's Compose content (app.driver.ui.FloatingButtonContent). */
    val titleText: String
        get() = getString(R.string.floating_switch)
    val messageText: String
        get() = getString(R.string.floating_button_message)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isFinishing) return

        ActivityLauncher.setLayout(this, R.layout.activity_driver_floating_button)
        // The title and the message above the settings: the screen's Compose content.
        val content = androidx.compose.ui.platform.ComposeView(this)
        content.setContent(app.driver.ui.FloatingButtonContent(this))
        (findViewById<android.view.View>(R.id.floating_switch).parent as android.view.ViewGroup).addView(content, 0)
        // The switch shows and keeps the stored bubble setting that the bubble and the settings row read
        // (BubbleManager.isBubbleEnabled, DriverProfilePresenter.showSettingsItems); turned on without the
        // overlay permission, it opens the system page that grants it.
        val settings = preferences.BubbleSettings(this)
        val switch = buttonView.value as androidx.appcompat.widget.SwitchCompat
        switch.isChecked = settings.isEnabled
        switch.setOnCheckedChangeListener { _, on ->
            settings.isEnabled = on
            if (on && !android.provider.Settings.canDrawOverlays(this)) {
                startActivity(app.launcher.PrimaryLaunchHandler().createFallbackIntent(this))
            }
        }
    }

    /** The payments page's view (screens.ScreenView kind 5), built as the page starts, is shown on this page's views. */
    override fun onStart() {
        super.onStart()
        (screen?.view as? screens.ScreenView)?.show(this)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
