/*
 * Holds the name, time, status and price widgets of one trip row, each looked up in itemView once
 * when the holder is built. ViewHolderCtorReference constructs it from a View.
 */
package app.driver.ui

import android.view.View

import app.listitem.TripItemView
import widget.TextWidget

class TripItemViewHolder(itemView: View) : i2.X_2(itemView), TripItemView {

    @JvmField
    val nameView = TextWidget(
        itemView,
        R.id.name,
        0
    )
    @JvmField
    val timeView = TextWidget(
        itemView,
        R.id.time,
        0
    )
    @JvmField
    val statusView = TripStatusView(
        itemView
    )
    @JvmField
    val priceView = TextWidget(
        itemView,
        R.id.price,
        0
    )

}
