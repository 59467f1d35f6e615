/*
 * Holds the label and value text widgets of one payment line row, created by PairHolderConstructor
 * for PaymentScreenFactory's list.
 */
package app.driver.ui

import android.view.View
import payments.TextPairItem
import widget.TextWidget

class ItemPairViewHolder(itemView: View) : i2.X_2(itemView), TextPairItem {
    val firstView = TextWidget(itemView, R.id.payment_line_label, 0)
    val secondView = TextWidget(itemView, R.id.payment_line_value, 0)
}
