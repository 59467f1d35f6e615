/*
 * Holds the widgets of one item_delivery row. ItemAdapter creates it and routeRangeController
 * binds data into it. The icon uses the View-based LocationIconView constructor, so it follows the
 * route marker mapping.
 */
package app.driver.ui

import android.view.View
import app.delivery.DeliveryTitleWidget
import app.route.RouteItemView
import widget.TextWidget

class RouteItemViewHolder(
    view: View,
) : i2.X_2(
    view,
), RouteItemView {

    @JvmField
    val titleView = DeliveryTitleWidget(view)

    @JvmField
    val iconView = LocationIconView(
        view,
        R.id.icon_location,
    )

    @JvmField
    val startView = TextWidget(
        view,
        R.id.time_start,
        0,
    )

    @JvmField
    val endView = TextWidget(
        view,
        R.id.time_end,
        0,
    )

}
