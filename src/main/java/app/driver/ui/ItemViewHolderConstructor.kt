/*
 * Function object that builds an ItemViewHolder from a given row view.
 */
package app.driver.ui

import android.view.View

object ItemViewHolderConstructor : (View) -> ItemViewHolder {
    override fun invoke(view: View): ItemViewHolder {
        return ItemViewHolder(view)
    }
}
