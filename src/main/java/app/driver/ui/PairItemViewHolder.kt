/*
 * Holds the two text widgets of one nested pair row, which DetailsViewHolder's binder fills with a
 * detail's label and value.
 */
package app.driver.ui

import android.view.View
import details.LineItem
import widget.TextWidget

/**
 * View holder with two text widgets.
 */
class PairItemViewHolder(itemView: View): i2.X_2(itemView), LineItem {
    val firstView = TextWidget(itemView, R.id.ladder_pair_first, 0)
    val secondView = TextWidget(itemView, R.id.ladder_pair_second, 0)
}
