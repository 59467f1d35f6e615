/*
 * Builds one UI object of a DriverOnTheWayActivity on each call, chosen by caseIndex. Most cases
 * wrap a view found by id. Case 6 creates and attaches a new ImageView, case 10 returns a resource
 * integer, and cases 4 and 5 return objects built from the activity together with another numeric
 * index. Cases 1 and 2 reuse the slide view through the activity's slideToActionViewLazy instead
 * of searching the layout again. Indices 0 to 16 each pick one object, and any other index falls
 * to the else branch.
 */
package app.driver.ui

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.factory3.DeferredProvider
import widget.ImageWidget
import widget.TextWidget
import widget.ViewWidget
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import com.lanviren.taxi.driver.widget.SlideToActionView

/**
 * Creates one of the widgets of [DriverOnTheWayActivity], selected by [caseIndex].
 */
class ActivityWidgetFactory(
    @JvmField val activity: DriverOnTheWayActivity,
    @JvmField val caseIndex: Int,
) : () -> Any? {

    /**
     * The return type is Any? because results range from views and widgets to a plain Int. Callers
     * cast according to the index they used.
     */
    override fun invoke(): Any? {
        val b = activity

        return when (caseIndex) {
            0 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                b.findViewById<SlideToActionView>(R.id.slide_to_action)
            }

            1 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                val lazyWidgetForIdValue = b.slideToActionViewLazy

                // The !! throws if slideToActionViewLazy yields null, so the slide view must exist
                // in the layout before case 1 or case 2 runs.
                SlideToActionTextView(
                    (lazyWidgetForIdValue.value as SlideToActionView?)!!,
                )
            }

            2 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                SlideToActionItem(
                    (b.slideToActionViewLazy.value as SlideToActionView?)!!,
                )
            }

            3 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayTextItem(
                    b,
                    b.findViewById<TextView>(R.id.on_the_way_label),
                )
            }

            4 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                // ItemAdapter calls get() on this provider each time it counts or binds rows, and
                // casts the result to DriverOnTheWayController.
                ItemAdapter(DeferredProvider(b, 6))
            }

            5 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                ActivityItemFactory(
                    b,
                    2,
                )
            }

            6 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                // Each call appends another ImageView to R.id.on_the_way_back, so repeated calls
                // stack duplicate icons in the container.
                val containerView = b.findViewById<FrameLayout>(R.id.on_the_way_back)
                val density = b.resources.displayMetrics.density
                // Sizes are converted from dp to pixels and truncated. At density 2.5 the icon is
                // 30 px square with 20 px margins; at density 1.5 it is 18 px with 12 px margins.
                val w = (12 * density).toInt()
                val margin = (8 * density).toInt()
                val imageView = ImageView(b)
                // The icon is made non-clickable so that it does not consume taps on the container
                // itself.
                imageView.isClickable = false
                imageView.setImageResource(R.drawable.ic_on_the_way_back)
                val layoutParams = FrameLayout.LayoutParams(w, w)
                // The icon is pinned to the top-end corner, with margins on the start, top and end
                // sides but none on the bottom.
                layoutParams.gravity = Gravity.END or Gravity.TOP
                layoutParams.setMargins(margin, margin, margin, 0)
                imageView.layoutParams = layoutParams
                containerView.addView(imageView)

                ImageWidget(
                    imageView,
                )
            }

            7 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                ActivityVisibilityView(b)
            }

            8 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayContainerItem(
                    b,
                    b.findViewById<View>(R.id.on_the_way_header),
                )
            }

            9 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayRouteView(b)
            }

            10 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                // This case returns a plain Int read from resources rather than a widget.
                b.resources.getInteger(R.integer.title_animation_duration_ms)
            }

            11 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                ViewWidget(
                    b,
                    R.id.on_the_way_texts,
                )
            }

            12 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayRatingItem(
                    b,
                    b.findViewById<View>(R.id.on_the_way_rating),
                )
            }

            13 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWaySlideView(b)
            }

            14 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                DefaultIconValueViewAlt(
                    b,
                    R.id.on_the_way_icon,
                )
            }

            15 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                TextWidget(
                    b,
                    R.id.on_the_way_map_c,
                )
            }

            16 -> {
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                OnTheWayToggleView(b)
            }

            else -> {
                // Every index outside 0 to 16 reaches this branch.
                DriverOnTheWayActivity.ON_THE_WAY_FLAG

                TextWidget(b, R.id.on_the_way_address)
            }
        }
    }
}
