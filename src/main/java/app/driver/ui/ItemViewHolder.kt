/*
 * Row view holder that finds the primary and secondary views inside itemView by id and wraps each
 * as a widget.
 */
package app.driver.ui

import android.view.View
import binding.TwoViewHolder
import i2.X_2 as ItemHolder
import widget.ViewWidget

class ItemViewHolder(itemView: View) : ItemHolder(itemView), TwoViewHolder {
    val primaryView = ViewWidget(itemView, R.id.primaryView, 0)
    val secondaryView = ViewWidget(itemView, R.id.secondaryView, 0)
}
