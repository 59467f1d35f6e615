package app.driver.ui

import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity
import helper.ListHelper
import recycler.RecyclerWidget
import recycler.ResourceDivider
import widget.ButtonWidget
import widget.TextWidget

/**
 * Creates the widgets of the channel picker, selected by [kind]: 0 the title, 1 the description,
 * 2 the list of channels (one text row with its mark per channel); any other kind the Done button.
 */
class ChannelsValueFactory(val activity: DriverSelectChannelsActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val activity = activity
        return when (kind) {
            0 -> TextWidget(activity, R.id.select_channels_title)
            1 -> TextWidget(activity, R.id.select_channels_description)
            2 -> {
                // Rows are the picker rows of SelectItemActivity: the channel's name and its mark.
                val rows = ListHelper(R.layout.i_warranty_text_view, 1, ItemHolderConstructor)
                RecyclerWidget(activity, R.id.select_channels_list, rows, false, ResourceDivider(activity.resources), 24)
            }
            else -> ButtonWidget(activity, R.id.select_channels_done)
        }
    }
}
