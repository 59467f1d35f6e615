/*
 * Provides route rows for a list. b counts the rows, g inflates item_delivery into a
 * RouteItemViewHolder, and f binds a row through the controller's routeRangeController and
 * attaches a click handler. The DriverOnTheWayController is fetched from callbackSupplier on every
 * call instead of being stored.
 */
package app.driver.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.SafeClickListener
import app.factory3.DeferredProvider
import orders.Order
import app.orders2.DriverOnTheWayController
import app.orders2.ViewActionConsumer

class ItemAdapter(@JvmField val callbackSupplier: DeferredProvider) : i2.z_2() {

    // In single-item mode at most one row is shown.
    override fun b() = when (val routeRangeCtrl = (callbackSupplier.get() as DriverOnTheWayController).routeRangeController) {
        // When there is no routeRangeController, the list is empty.
        null -> 0
        else -> {
            // Worked example: in single-item mode, 5 stops give 1 row and 0 stops give 0 rows.
            // Otherwise the row count equals the stop count, so 5 stops give 5 rows.
            if (routeRangeCtrl.singleItemMode) {
                if ((routeRangeCtrl.owner as DriverOnTheWayController).order.getStopCount() > 0) {
                    1
                } else {
                    0
                }
            } else {
                (
                    routeRangeCtrl.items as Order
                    ).getStopCount()
            }
        }
    }

    override fun f(holder: i2.X_2, i: Int) {
        val itemHolder = holder as RouteItemViewHolder

        val callback: Any = callbackSupplier.get()
        val controller = callback as DriverOnTheWayController
        // The !! throws if routeRangeController is null, which is the same case in which b reports
        // zero rows.
        val orderCtrl = controller.routeRangeController!!
        if (orderCtrl.singleItemMode) {
            // In single-item mode the only row binds to the order's index rather than to position
            // i. For example, i = 0 with an index of 3 binds item 3.
            val offset = (orderCtrl.items as Order).index
            orderCtrl.bind(offset, itemHolder)
        } else {
            orderCtrl.bind(i, itemHolder)
        }

        // The click consumer still receives the adapter position i, not the offset used for
        // binding.
        itemHolder.a.setOnClickListener(
            SafeClickListener(
                ViewActionConsumer(
                    controller,
                    i,
                ),
            ),
        )
    }

    override fun g(parent: ViewGroup, i: Int): i2.X_2 {
        val inflate: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_delivery,
            parent,
            false,
        )
        return RouteItemViewHolder(
            inflate,
        )
    }
}
