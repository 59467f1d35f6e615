/*
 * Given wherever a (View) -> holder function is needed; it builds one ItemTwoViewHolder per view.
 */
package app.driver.ui

import android.view.View

object ItemHolderConstructor : (View)-> ItemTwoViewHolder{
    override fun invoke(itemView: View): ItemTwoViewHolder {
        return ItemTwoViewHolder(itemView)
    }
}
