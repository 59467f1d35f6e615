package com.lanviren.taxi.driver.view

import Jb.ScreenBaseActivity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.drawer.DrawerBinding
import app.driver.ui.SwitchToggleClickListener
import app.lazy.LazyValue
import app.screens.NavigableScreen
import com.lanviren.taxi.driver.R
import com.lanviren.taxi.driver.view.map.DriverMapFragmentNew
import u3.ActivityLauncher
import widget.ButtonWidget
import widget.TextWidget
import widget.ViewWidget

/**
 * The driver's main screen: the map, the go-online switch with its status line, and the side menu.
 * The go online / go offline buttons set the switch (SwitchToggleClickListener); the status line
 * and the buttons follow it. Every view field is read on first access, so none may be read before
 * onCreate has set the layout. The field names are the ones app/screens/ViewLookup reads.
 */
class DriverMainActivity : ScreenBaseActivity(), NavigableScreen {

    /** The go-online switch. */
    @JvmField
    val switchView: LazyValue<SwitchCompat> = LazyValue.of { findViewById<SwitchCompat>(R.id.main_online_switch) }
    /** The status line: online or offline. */
    @JvmField
    val lazyView7: LazyValue<TextWidget> = LazyValue.of { TextWidget(this, R.id.main_status_text) }
    /** The hint to manage the credit card, hidden while there is none. */
    @JvmField
    val manageCreditCardHint: LazyValue<TextWidget> = LazyValue.of { TextWidget(this, R.id.main_credit_hint) }
    /** The redeem button, hidden while there is nothing to redeem. */
    @JvmField
    val redeemActionView: LazyValue<ButtonWidget> = LazyValue.of { ButtonWidget(this, R.id.main_redeem) }
    /** The side menu's items: profile, credit, recent jobs and settings. */
    @JvmField
    val drawerLazy3: LazyValue<ButtonWidget> = LazyValue.of { ButtonWidget(this, R.id.main_drawer_profile) }
    @JvmField
    val drawerLazy4: LazyValue<ButtonWidget> = LazyValue.of { ButtonWidget(this, R.id.main_drawer_credit) }
    @JvmField
    val drawerLazy5: LazyValue<ButtonWidget> = LazyValue.of { ButtonWidget(this, R.id.main_drawer_recent_jobs) }
    @JvmField
    val drawerLazy6: LazyValue<ButtonWidget> = LazyValue.of { ButtonWidget(this, R.id.main_drawer_settings) }
    /** The side menu. */
    @JvmField
    val drawer: LazyValue<ViewWidget> = LazyValue.of { ViewWidget(this, R.id.main_drawer) }

    /** The side menu in its DrawerLayout (the layout's root); ActionConsumer kind 25 toggles it. */
    val drawerBinding: DrawerBinding by lazy {
        val menu = findViewById<View>(R.id.main_drawer)
        val layout = menu.parent as DrawerLayout
        layout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) { drawerOpen = true }
            override fun onDrawerClosed(drawerView: View) { drawerOpen = false }
        })
        DrawerBinding(this, layout, menu)
    }

    /** Whether the side menu is open. */
    var drawerOpen = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.setLayout(this, R.layout.activity_driver_main)

        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            supportFragmentManager.beginTransaction().replace(R.id.main_map, DriverMapFragmentNew()).commitNow()
        }
        @Suppress("DEPRECATION")
        (supportFragmentManager.findFragmentById(R.id.main_map) as DriverMapFragmentNew?)
            ?.bindMenuButton(findViewById<ImageView>(R.id.main_menu_button))

        findViewById<View>(R.id.main_go_online).setOnClickListener(SwitchToggleClickListener(this, 1))
        findViewById<View>(R.id.main_go_offline).setOnClickListener(SwitchToggleClickListener(this, 0))
        switchView.value.setOnCheckedChangeListener { _, online -> showOnline(online) }
        showOnline(switchView.value.isChecked)

        findViewById<View>(R.id.main_menu_button).setOnClickListener { setDrawerOpen(!drawerOpen) }
    }

    /** Opens or closes the side menu. */
    fun setDrawerOpen(open: Boolean) {
        drawerOpen = open
        drawer.value.setVisible(open)
    }

    /** Back closes an open side menu first. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (drawerOpen) {
            setDrawerOpen(false)
            return
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    /** The status line and the buttons follow the switch: only the button that changes it shows. */
    private fun showOnline(online: Boolean) {
        lazyView7.value.setTextValue(getString(if (online) R.string.driver_main_online else R.string.driver_main_offline_status))
        findViewById<View>(R.id.main_go_online).visibility = if (online) View.GONE else View.VISIBLE
        findViewById<View>(R.id.main_go_offline).visibility = if (online) View.VISIBLE else View.GONE
    }

    companion object {

        const val MAIN_FLAG = 0
    }
}
