/*
 * Builds one ItemPairViewHolder per view; PaymentScreenFactory gives it to the payment lines list.
 */
package app.driver.ui

import android.view.View

object PairHolderConstructor : (View)-> ItemPairViewHolder{
    override fun invoke(itemView: View): ItemPairViewHolder {
        return ItemPairViewHolder(itemView)
    }
}
