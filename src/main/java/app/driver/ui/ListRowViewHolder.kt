/*
 * Holds the title, amount and icon widgets of one requirement row; ListContainer creates one per
 * inflated row and DetailsViewHolder fills it.
 */
package app.driver.ui

import android.view.View
import compound.ValueWidget
import listing.ListRow
import widget.ImageWidget
import widget.TextWidget

class ListRowViewHolder(itemView: View) : ListRow {
    val titleView = TextWidget(itemView, R.id.ladder_requirement_title, 0)
    val amountView = ValueWidget(itemView, R.id.ladder_requirement_amount, 5)
    val iconView = ImageWidget(itemView, R.id.ladder_requirement_icon, 0)
}
