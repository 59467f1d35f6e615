/*
 * Holds one row of a levels list: a card with texts, a requirement list rebuilt by ListContainer,
 * and a nested RecyclerView of label–value pairs. Construction finds each widget once and sets up
 * the nested list with its adapter, vertical layout manager and divider. Init then styles the card
 * and the rounded background behind the value. bind fills the texts and hands ListContainer an
 * adapter over the level's requirements, which it inflates at once. It then swaps the nested
 * adapter's binder before updating that list with the level's details.
 */
package app.driver.ui

import adapter.RecyclerAdapter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import compound.HeaderWidget
import creators.ViewHolderFactory
import decoration.DividerDecoration
import details.DetailsItem
import drawables.Backgrounds
import helper.ListHelper
import recycler.ViewRecyclerWidget
import widget.ImageWidget
import widget.TextWidget

class DetailsViewHolder(itemView: View): i2.X_2(itemView), DetailsItem {
    val titleView = ImageWidget(itemView, R.id.ladder_level_image, 0)
    val headerView = HeaderWidget(itemView)
    val valueView = TextWidget(itemView, R.id.ladder_level_value, 0)
    val labelView = TextWidget(itemView, R.id.ladder_level_label, 0)
    val subtitleView = TextWidget(itemView, R.id.ladder_level_subtitle, 0)
    val statusView = TextWidget(itemView, R.id.ladder_level_status, 0)
    val noteView = TextWidget(itemView, R.id.ladder_level_note, 0)
    val listContainer: ListContainer = ListContainer(itemView.findViewById<View>(R.id.ladder_level_requirements) as ViewGroup)
    val footerView = TextWidget(itemView, R.id.ladder_level_footer, 0)
    /**
     * The same adapter is set on the widget and on the RecyclerView; bind later reaches it through
     * recyclerHolder.adapter to replace its binder.
     */
    val recyclerHolder: ViewRecyclerWidget = itemView.let {
        val listHelper = ListHelper(R.layout.item_ladder_pair, 1, ViewHolderFactory(15))
        val decoration = DividerDecoration(itemView.context, null, null, 24)
        val recycler = ViewRecyclerWidget(itemView, R.id.ladder_level_pairs)
        val recyclerView = recycler.view as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(decoration)
        recyclerView.setHasFixedSize(true)
        val adapter = RecyclerAdapter(listHelper)
        recycler.adapter = adapter
        recyclerView.adapter = adapter
        recycler
    }

    val backgroundView: View = itemView.findViewById(R.id.ladder_level_background)
    val dividerView: View = itemView.findViewById(R.id.ladder_level_divider)

    init {
        val context = itemView.context
        itemView.findViewById<View>(R.id.ladder_level_card)
            .background = Backgrounds.itemBackground(context)

        // Rounded rectangle behind the value.
        itemView.findViewById<View>(R.id.ladder_level_value).background = GradientDrawable()
            .apply {
                this.shape = GradientDrawable.RECTANGLE
                setColor(l1.b_2.a(context, R.color.details_value_background))
                val outerRadii = context.resources.getDimension(R.dimen.details_value_corner_radius)
                // The array has eight entries because each of the four corners takes an x and a y
                // radius. All of them share the one dimension, so every corner is rounded equally.
                val cornerRadii = FloatArray(8) { outerRadii }
                this.setCornerRadii(cornerRadii)
            }
    }

    /**
     * Shows a level of the levels page (app.screen.ScreenFeature v5's LevelItem): its number, badge,
     * state, heading and text, its requirements, one row each (a met one with its icon), and its
     * details in the nested list.
     */
    fun bind(level: levels.LevelItem) {
        // Field names do not match what they show: labelView gets the number, valueView the badge,
        // subtitleView the state, statusView the heading, noteView the subheading and footerView
        // the requirements label.
        labelView.setTextValue(level.numberText)
        valueView.setTextValue(level.badgeText)
        subtitleView.setTextValue(level.stateText)
        statusView.setTextValue(level.heading)
        noteView.setTextValue(level.subheading)
        footerView.setTextValue(level.requirementsLabel)
        // setAdapter refreshes at once, so the requirement rows are inflated again on every bind.
        listContainer.setAdapter(object : listing.ListAdapter {
            override fun itemCount() = level.requirements.size

            override fun bind(position: listing.ItemPosition, row: listing.ListRow) {
                val requirement = level.requirements[position.index] as levels.LevelRequirement
                val holder = row as ListRowViewHolder
                holder.titleView.setTextValue(requirement.label)
                holder.amountView.setTextValue(requirement.value)
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so met and
                // unmet rows keep the same layout.
                holder.iconView.view.visibility = if (requirement.met) View.VISIBLE else View.INVISIBLE
            }
        })
        // The binder is replaced before update so the new details are drawn with it. It assumes
        // each nested holder is a PairItemViewHolder and each detail a LevelDetail, and throws
        // otherwise.
        recyclerHolder.adapter.binder = adapter.ItemBinder<Any, i2.X_2> { detail, holder ->
            (holder as PairItemViewHolder).firstView.setTextValue((detail as levels.LevelDetail).label)
            holder.secondView.setTextValue(detail.value)
        }
        recyclerHolder.update(level.details)
    }
}
