/*
 * The same view-to-ItemViewHolder function, written with an expression body.
 */
package app.driver.ui

import android.view.View

object ItemViewHolderFactory : (View) -> ItemViewHolder {
    override fun invoke(view: View) = ItemViewHolder(view)
}
