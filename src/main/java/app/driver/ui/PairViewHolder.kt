/*
 * Holds a label and a value for one list row. Both views are found in itemView once, when the
 * holder is created.
 */
package app.driver.ui

import android.view.View
import app.listitem.PairItemView
import app.text.ValueTextWidget
import widget.TextWidget

class PairViewHolder(itemView: View) : i2.X_2(itemView), PairItemView {

    @JvmField
    val labelView = TextWidget(
        itemView,
        R.id.label,
        0
    )

    @JvmField
    val valueView = ValueTextWidget(
        itemView,
        R.id.text,
        7
    )

}
