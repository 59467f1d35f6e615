package app.map.overlay

import android.view.View
import app.driver.ui.ItemTwoViewHolder
import app.driver.ui.RouteItemViewHolder

/**
 * Wraps an inflated row in its holder, the holder chosen by [kind]: 16 is a stop of a route
 * (item_delivery, RouteItemViewHolder); any other kind a text row with its mark (ItemTwoViewHolder).
 */
class ViewHolderCreator(val kind: Int) : (View) -> i2.X_2 {
    override fun invoke(row: View): i2.X_2 = when (kind) {
        16 -> RouteItemViewHolder(row)
        else -> ItemTwoViewHolder(row)
    }
}
