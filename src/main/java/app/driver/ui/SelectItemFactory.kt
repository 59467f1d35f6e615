/*
 * Creates the widgets of the select-item screen according to kind. Kind 0 is the add-item button,
 * and every other kind is a recycler list in R.id.optionsView with resource dividers.
 */
package app.driver.ui

import helper.ListHelper as ListItemConfig
import com.lanviren.taxi.driver.view.SelectItemActivity
import recycler.RecyclerWidget
import recycler.ResourceDivider
import widget.ViewWidget

class SelectItemFactory(val activity: SelectItemActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val activity = activity
        return when(kind) {
            0 -> ViewWidget(activity, R.id.addItemButton)
            else -> {
                val dividerProvider = ResourceDivider(activity.resources)
                val viewHolderCreator = ItemHolderConstructor
                // Each row inflates R.layout.i_warranty_text_view and gets its holder from
                // ItemHolderConstructor.
                val configuration = ListItemConfig(R.layout.i_warranty_text_view, 1, viewHolderCreator)
                RecyclerWidget(activity, R.id.optionsView, configuration, false, dividerProvider, 24)
            }
        }
    }
}
