/*
 * Holds a row with one text widget and one image widget. The init block is declared first, so it
 * runs before the two widget properties are initialised and sets the row background from
 * Backgrounds.itemBackground.
 */
package app.driver.ui

import android.view.View
import drawables.Backgrounds
import listitems.TextImageItem
import widget.ImageWidget
import widget.TextWidget

class ItemTwoViewHolder(itemView: View) : i2.X_2(itemView), TextImageItem {
    init {
        val context = itemView.context
        itemView.setBackground(Backgrounds.itemBackground(context))
    }

    val firstView = TextWidget(itemView, R.id.select_item_text, 0)
    val secondView = ImageWidget(itemView, R.id.select_item_image, 0)
}
