package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.callbacks.DispatchListener
import app.drawer.DrawerBinding
import app.driver.ui.BaseDriverMapActivity
import app.driver.ui.ScreenCreationParams
import app.driver.ui.SwitchToggleClickListener
import app.lazy.LazyValue
import app.orders2.LoginController
import app.orders2.MainMenuScreen
import app.orders2.MenuItem
import app.screens.NavigableScreen
import app.ui.screen.ViewHost
import com.lanviren.taxi.driver.DriverApp
import com.lanviren.taxi.driver.R
import io.reactivex.rxjava3.disposables.Disposable
import menu.MenuView
import sidemenu.SideMenuItem
import widget.ButtonWidget
import widget.TextWidget
import widget.ViewWidget

/**
 * The driver's main screen: the map, the go-online switch with its status line, and the side menu.
 * Its screen is the map page's controller (LoginController, whose view is ScreenFeature variant 6):
 * the one the navigator attached, else a new one over the app's graph. The go online / go offline
 * buttons set the switch (SwitchToggleClickListener), which asks the session to change the driver's
 * state; the status line and the buttons follow the session's state. The drawer's items are the side
 * menu's (MainMenuScreen, shown here while the page is on screen). The base lays the page out (its map
 * keeps clear of the bottom panel, the menu button follows the map's top padding). Every view field is read on first access, so none may be read before
 * onCreate has set the layout. The field names are the ones app/screens/ViewLookup reads.
 */
class DriverMainActivity : BaseDriverMapActivity(), NavigableScreen {

    override fun createScreenConfig() = ScreenCreationParams(R.layout.activity_driver_main, R.layout.driver_main_controls,
        getColor(R.color.color_button_active), getColor(R.color.slideview_text))

    /** Plays [type]'s animations for the screen change happening now; DEFAULT_SYSTEM keeps the system's. */
    override fun setTransition(type: app.ui2.TransitionType) {
        if (type != app.ui2.TransitionType.DEFAULT_SYSTEM) {
            overridePendingTransition(app.imagepicker.TransitionAnimations.enterAnimation(type), app.imagepicker.TransitionAnimations.exitAnimation(type))
        }
    }

    /** The page has no pages to animate by position. */
    override fun createAnimator(position: Int): app.anim.Animator? = null

    /** The go-online switch. */
    @JvmField
    val switchView: LazyValue<SwitchCompat> = LazyValue.of { findViewById<SwitchCompat>(R.id.status_switch) }
    /** The status line: online or offline. */
    @JvmField
    val lazyView7: LazyValue<TextWidget> = LazyValue.of { TextWidget(this, R.id.main_status_text) }
    /** The hint to manage the credit card, hidden while there is none. */
    @JvmField
    val manageCreditCardHint: LazyValue<TextWidget> = LazyValue.of { TextWidget(this, R.id.main_credit_hint) }
    /** The redeem button, hidden while there is nothing to redeem. */
    @JvmField
    val redeemActionView: LazyValue<ButtonWidget> = LazyValue.of { ButtonWidget(this, R.id.main_redeem) }
    /** Rows of the side menu (the first commit's ViewLookup 3-6 reads them; nothing here does). */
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

    /** The side menu's screen; its menuItemKey is this page's controller. */
    lateinit var menuScreen: MainMenuScreen
    private var onlineStates: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val controller = screen as? LoginController ?: LoginController(DriverApp.getInstance().appContext).also {
            it.screenContext = DriverApp.getInstance().component.screenContext
            attach(it)
        }
        menuScreen = MainMenuScreen(controller.appContext)
        menuScreen.menuItemKey = controller
        for ((item, row) in menuRows) {
            findViewById<View>(row).setOnClickListener {
                if (item == SideMenuItem.UPDATE_AVAILABLE) DispatchListener(1).accept(it) else (menuScreen.view as MenuView).select(MenuItem.valueOf(item.name))
            }
        }
        findViewById<View>(R.id.main_drawer_floating_button).setOnClickListener { (menuScreen.view as MenuView).select(MenuItem.FLOATING_BUTTON) }

        findViewById<View>(R.id.main_go_online).setOnClickListener(SwitchToggleClickListener(this, 1))
        findViewById<View>(R.id.main_go_offline).setOnClickListener(SwitchToggleClickListener(this, 0))

        findViewById<View>(R.id.menuButton).setOnClickListener { setDrawerOpen(!drawerOpen) }
    }

    override fun onStart() {
        super.onStart()
        onlineStates = app.dispatch3.DriverSessionPresenter.current().driverStates()
            .observeOn(app.scheduling.Scheduler.mainThread()).subscribe { showOnline(it != domain.DriverState.OFFLINE) }
        menuScreen.attach(ViewHost(this))
        (menuScreen.view as MenuView).renderer = java.util.function.Consumer { runOnUiThread { showMenu(it.payload as List<*>) } }
        menuScreen.onStart()
    }

    override fun onStop() {
        onlineStates?.dispose()
        menuScreen.onStop()
        menuScreen.detach()
        super.onStop()
    }

    override fun onDestroy() {
        if (isFinishing) {
            menuScreen.close()
        }
        super.onDestroy()
    }

    /** Opens or closes the side menu; the menu's screen hears of it (an opened menu counts the levels' "new" hint). */
    fun setDrawerOpen(open: Boolean) {
        drawerOpen = open
        drawer.value.setVisible(open)
        (menuScreen.view as MenuView?)?.toggle(open)
    }

    /** The side menu's rows by item, in the order app.bridge.Dispatcher (kind 21) lists them. */
    private val menuRows = linkedMapOf(SideMenuItem.PROFILE to R.id.main_drawer_profile, SideMenuItem.LADDER to R.id.main_drawer_ladder,
        SideMenuItem.CREDIT to R.id.main_drawer_credit, SideMenuItem.RECENT_JOBS to R.id.main_drawer_recent_jobs,
        SideMenuItem.SETTINGS to R.id.main_drawer_settings, SideMenuItem.FEEDBACK to R.id.main_drawer_feedback,
        SideMenuItem.UPDATE_AVAILABLE to R.id.main_drawer_update)

    /**
     * Shows the items the menu's screen computes (SET_MENU_ITEMS: item and value), the others' rows hidden: the profile
     * with the driver's rating, the levels with the rank and, while the hint counts, "New", the credit with its balance
     * and, while not dismissed, its badge.
     */
    private fun showMenu(items: List<*>) {
        menuRows.values.forEach { findViewById<View>(it).visibility = View.GONE }
        for (entry in items) {
            val item = (entry as util.Tuple).first as SideMenuItem
            val row = findViewById<android.widget.TextView>(menuRows.getValue(item))
            val value = entry.second
            val label = getString(when (item) {
                SideMenuItem.PROFILE -> R.string.driver_menu_profile
                SideMenuItem.LADDER -> R.string.driver_menu_ladder
                SideMenuItem.CREDIT -> R.string.driver_menu_credit
                SideMenuItem.RECENT_JOBS -> R.string.driver_menu_recent_jobs
                SideMenuItem.SETTINGS -> R.string.driver_menu_settings
                SideMenuItem.FEEDBACK -> R.string.title_feedback_topics
                SideMenuItem.UPDATE_AVAILABLE -> R.string.driver_menu_update
            })
            row.text = when {
                value is Float -> getString(R.string.driver_menu_rating, label, value)
                value is util.Tuple && item == SideMenuItem.LADDER ->
                    getString(R.string.driver_menu_rank, label, value.first) + if (value.second == true) " " + getString(R.string.driver_menu_new) else ""
                value is util.Tuple -> (value.first as jobs.CreditBalance?).let { balance ->
                    if (balance == null) label else getString(R.string.driver_menu_balance, label,
                        app.numberformat.MoneyFormatter().format(model.Amount(balance.amount, model.CurrencyCode.of(balance.currency))))
                } + if (value.second == true) " \u2022" else ""
                else -> label
            }
            row.visibility = View.VISIBLE
        }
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

    /** The status line and the buttons follow the session's state: only the button that changes it shows. */
    private fun showOnline(online: Boolean) {
        lazyView7.value.setTextValue(getString(if (online) R.string.driver_main_online else R.string.driver_main_offline_status))
        findViewById<View>(R.id.main_go_online).visibility = if (online) View.GONE else View.VISIBLE
        findViewById<View>(R.id.main_go_offline).visibility = if (online) View.VISIBLE else View.GONE
    }

    companion object {

        const val MAIN_FLAG = 0
    }
}
