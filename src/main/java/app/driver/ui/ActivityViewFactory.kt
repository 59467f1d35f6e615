/*
 * Builds one UI object of a DriverOnTheWayActivity on each call, chosen by caseIndex. Most
 * branches wrap a view that is found by resource id in a widget class. Some branches return a raw
 * View or the map fragment directly, and case 14 assembles a whole recycler list. Wrapper branches
 * construct a new object on every call, while the raw-view branches hand back the same view each
 * time. A caller that needs a single shared wrapper must therefore keep the result itself.
 */
package app.driver.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.map.overlay.ViewHolderCreator
import helper.ListHelper as ItemLayoutSpec
import app.widget.ActionButtonWidget
import widget.TextWidget
import widget.ViewWidget
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import com.lanviren.taxi.driver.view.map.DriverMapFragment
import tasks.RecyclerListWidget

/**
 * Creates one of the views of [DriverOnTheWayActivity], selected by [caseIndex].
 */
class ActivityViewFactory(
    @JvmField val activity: DriverOnTheWayActivity,
    @JvmField val caseIndex: Int,
) : () -> Any? {

    /**
     * The return type is Any? because the branches yield unrelated types: widget wrappers, plain
     * Views, a DriverMapFragment and a RecyclerListWidget. Each caller must cast the result to the
     * type that belongs to the index it passed.
     */
    override fun invoke(): Any? {
        val b = activity

        // There is no range check. Indices 0 to 28 each select one object, and any other value,
        // including a negative one, silently falls through to the else branch instead of failing.
        return when (caseIndex) {

            0 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                DefaultIconValueView(b, R.id.cancel_route)
            }

            1 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                ViewWidget(b, R.id.button_navigate)
            }

            2 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                ActionButtonWidget(b, R.id.hide_button)
            }

            3 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayActionsView(b)
            }

            4 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayDetailsView(b)
            }

            5 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                // If no fragment with R.id.map is attached, or if it is of another type, this cast
                // throws. So this case can only run after the activity's fragments exist.
                b.supportFragmentManager.findFragmentById(R.id.map) as DriverMapFragment
            }

            6 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                TextWidget(b, R.id.navigate_button)
            }

            7 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayCheckView(b)
            }

            8 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                TextWidget(b, R.id.on_the_way_close_button)
            }

            9 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayTitleView(b, R.id.on_the_way_title)
            }

            10 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                // The view is looked up here and passed in. Most other cases pass only an id and
                // let the widget find its own view.
                OnTheWayMiddleDropView(b, b.findViewById<View>(R.id.on_the_way_mid_drop))
            }

            11 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                TextWidget(b, R.id.button_call)
            }

            12 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayInfoView(b)
            }

            13 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayBottomPanel(b, b.findViewById<View>(R.id.on_the_way_bottom_panel))
            }

            14 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                val view: View = b.findViewById(R.id.action_recycler)
                // This cast throws if R.id.action_recycler is missing or is not a RecyclerView.
                val recyclerView = view as RecyclerView
                // Rows use R.layout.item_delivery, the same layout that ItemAdapter inflates. A
                // change to the row layout affects both places.
                val itemLayout = ItemLayoutSpec(R.layout.item_delivery, 0, ViewHolderCreator(16))
                val layoutManager = LinearLayoutManager(b)
                RecyclerListWidget(recyclerView, itemLayout, layoutManager, false, null)
            }

            15 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayStatusView(b)
            }

            16 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                // The raw View is returned with no wrapper. If the id is absent from the inflated
                // layout, the result is null, and the Any? return type lets that null reach the
                // caller.
                b.findViewById<View>(R.id.on_the_way_drag_zone)
            }

            17 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                TextWidget(b, R.id.button_tipsAndRating)
            }

            18 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                NavigationMenuItem(b, R.id.menu_use_new_navigation)
            }

            19 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                ViewWidget(b, R.id.back_navigation)
            }

            20 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                ActionButtonWidget(b, R.id.show_button)
            }

            21 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayTimerView(b)
            }

            22 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayProgressView(b)
            }

            23 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                TextWidget(b, R.id.button_complete_order)
            }

            24 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayPriceView(b)
            }

            25 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                ViewWidget(b, R.id.deny_button)
            }

            26 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                TextWidget(b, R.id.on_the_way_group)
            }

            27 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                b.findViewById<View>(R.id.center_button)
            }

            28 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayCommentView(b)
            }

            else -> {
                // Every index not matched above ends here, so a mistyped or out-of-range index
                // still returns an OnTheWayButtonItem.
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayButtonItem(b)
            }
        }
    }
}
