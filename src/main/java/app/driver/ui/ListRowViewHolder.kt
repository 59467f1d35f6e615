package app.driver.ui

import android.view.View
import compound.ValueWidget
import listing.ListRow
import widget.ImageWidget
import widget.TextWidget

/**
 * Not an i2.X_2 subclass; ListContainer creates one for every inflated row.
 */
class ListRowViewHolder(itemView: View) : ListRow {
    val titleView = TextWidget(itemView, 2131296597, 0)
    val amountView = ValueWidget(itemView, 2131296598, 5)
    val iconView = ImageWidget(itemView, 2131296596, 0)
}
