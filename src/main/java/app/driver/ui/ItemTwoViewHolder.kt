package app.driver.ui

import android.view.View
import drawables.Backgrounds
import listitems.TextImageItem
import widget.ImageWidget
import widget.TextWidget

class ItemTwoViewHolder(itemView: View) : i2.X_2(itemView), TextImageItem {
    /**
     * Runs before firstView and secondView exist, since Kotlin initializers run in declaration
     * order.
     */
    init {
        val context = itemView.context
        itemView.setBackground(Backgrounds.itemBackground(context))
    }

    val firstView = TextWidget(itemView, 2131297277, 0)
    val secondView = ImageWidget(itemView, 2131297275, 0)
}
