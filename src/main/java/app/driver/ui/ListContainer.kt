/*
 * Renders a ListAdapter's items as plain child views of a ViewGroup, with no recycling. setAdapter
 * stores the adapter and refreshes. refresh clears the group and inflates one requirement row per
 * item, showing the last-row marker only on the final row. It binds each row through a new
 * ListRowViewHolder at position (0, i).
 */
package app.driver.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import listhost.ListHost
import listing.ItemPosition
import listing.ListAdapter
import widget.ViewWidget

class ListContainer(view: View) : ViewWidget(view), ListHost {

    /**
     * This must be set through setAdapter before refresh runs, or the lateinit read throws.
     */
    lateinit var listAdapter: ListAdapter

    override fun refresh() {
        val container = view as ViewGroup
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        val size: Int = listAdapter.itemCount()
        // With zero items the group is left empty; with three, only the row at i = 2 shows the
        // marker.
        for (i in 0 until size) {
            val row: View = inflater.inflate(R.layout.item_ladder_requirement, container, false)
            val isLast = i == size - 1
            // Only the last row shows this view.
            row.findViewById<View>(R.id.ladder_requirement_last_marker)
                .visibility = if (isLast) View.VISIBLE else View.GONE

            listAdapter.bind(ItemPosition(0, i), ListRowViewHolder(row))
            container.addView(row, i)
        }
    }

    override fun setAdapter(listAdapter: ListAdapter) {
        this.listAdapter = listAdapter
        this.refresh()
    }
}
