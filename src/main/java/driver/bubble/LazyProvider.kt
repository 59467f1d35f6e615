/*
 * Returns a value chosen by kind and can be passed to lazy as an initializer, as AppUsageTracker
 * does with kind 0. Each kind casts source to the type it expects, so a mismatched source throws
 * ClassCastException. Most kinds build or look up an object. Kinds 11, 16 and 20 run a side
 * effect, and their result is Unit.
 */
package driver.bubble

import android.os.Handler
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import browser.BrowserController
import channels.MessageChannel
import com.google.android.material.textfield.TextInputLayout
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity
import com.lanviren.taxi.design.customviews.bottombar.layout.MessageBottomBarLayout
import com.lanviren.taxi.driver.R
import com.lanviren.taxi.driver.view.DriverLadderActivity
import com.lanviren.taxi.driver.view.DriverPayoutDocumentsActivity
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity
import config.ConfigStore
import controls.ToggleState
import holders.HolderFactory
import inputs.InputFieldView
import lists.DividerDecoration
import lists.DividerStyle
import helper.ListHelper as ItemLayout
import orders.Offer
import parsing.BooleanParser
import push.PushHandler
import recycler.DividerConfig
import recycler.ActivityRecyclerWidget as RecyclerBinder
import screens.OverviewScreen
import screens.SummaryScreen
import scrolling.ScrollController
import scrolling.ScrollState
import styling.ContextStyler
import app.driver.ui.BaseDriverMapActivity
import app.driver.ui.NonScrollingLinearLayoutManager
import views.ViewReference
import widgets.ActivityViewRef

class LazyProvider(val source: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
return when (kind) {

        0 -> {
    val impl = source as AppUsageTracker
    // Posted runnables run on the main thread.
    Handler(impl.app.mainLooper)
}

        1 -> {
    val impl = source as com.google.firebase.messaging.r_2
    PushHandler(impl.c as MessageChannel)
}

        2 -> {
    val impl = source as OverviewScreen
    impl.createContent()
}

        3 -> {
    val impl = source as SummaryScreen
    impl.createSummary()
}

        4 -> {
    val impl = source as InputFieldView
    // Walk up to the enclosing TextInputLayout
    var parent = impl.parent
    // Climbs the parent chain and returns the first ancestor that is a TextInputLayout.
    while (parent !is TextInputLayout) {
                parent = parent.parent
            }
            parent
}

        5 -> {
    val impl = source as Card3DSecureActivity
    impl.findViewById<WebView>(R.id.card_3ds_web_view)
}

        6 -> {
    val impl = source as MessageBottomBarLayout
    impl.findViewById<AppCompatTextView>(R.id.message_bottom_bar_text)
}

        7 -> {
    val impl = source as DriverLauncherActivity
    DriverLauncherActivity.createController(impl)
}

        // Returns the source itself, unchanged.
        8 -> { source }

        9 -> {
    val impl = source as WebBrowserActivity
    BrowserController(impl)
}

        10 -> {
    val impl = source as Array<*>
    impl.iterator()
}

        11 -> {
    val impl = source as Runnable
    // Returns the Unit result of run.
    impl.run()
}

        12 -> {
    val impl = source as BaseDriverMapActivity
    ActivityViewRef(impl, R.id.driver_map_view)
}

        13 -> {
    // Ladder list built from item_ladder_level items, HolderFactory(14) and a horizontal
    // non-scrolling layout manager.
    val itemLayout = ItemLayout(R.layout.item_ladder_level, 0, HolderFactory(14))
    val impl = source as DriverLadderActivity
    RecyclerBinder(impl, R.id.ladder_levels_list, itemLayout, NonScrollingLinearLayoutManager(NonScrollingLinearLayoutManager.HORIZONTAL, false), true)
}

        14 -> {
    val impl = source as DriverPayoutDocumentsActivity
    ViewReference(impl, R.id.payout_documents_list)
}

        15 -> {
    val impl = source as View
    ContextStyler(impl.context)
}

        16 -> {
    val impl = source as ToggleState
    // Marks the state as set and returns Unit.
    impl.isSet = true
    Unit
}

        17 -> {
    val impl = source as DividerConfig
    DividerDecoration(impl.drawable)
}

        18 -> {
    val impl = source as DividerStyle
    DividerDecoration(impl.drawable)
}

        19 -> {
    val impl = source as Offer
    (impl.details()?.isPriority ?: false)
}

        20 -> {
    val impl = source as ScrollController
    // Scrolls to the bottom unless the controller is hiding.
    if (impl.state != ScrollState.HIDING) {
                impl.scrollView.fullScroll(View.FOCUS_DOWN)
            }
            Unit
}

        else -> {
    val impl = source as ConfigStore
    // Any kind not listed above, such as 21 or -1, reads this config value as a boolean with false
    // as the default.
    BooleanParser.parse(impl.getValue("android_require_gms_initialization"), false)
}

}
    }
}
