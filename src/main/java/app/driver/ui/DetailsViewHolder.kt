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
    val titleView = ImageWidget(itemView, 2131296603, 0)
    val headerView = HeaderWidget(itemView)
    val valueView = TextWidget(itemView, 2131296604, 0)
    val labelView = TextWidget(itemView, 2131296610, 0)
    val subtitleView = TextWidget(itemView, 2131296609, 0)
    val statusView = TextWidget(itemView, 2131296614, 0)
    val noteView = TextWidget(itemView, 2131296613, 0)
    /**
     * The view is cast to ViewGroup, which ListContainer.refresh needs in order to remove and add
     * rows.
     */
    val listContainer: ListContainer = ListContainer(itemView.findViewById<View>(2131296599) as ViewGroup)
    val footerView = TextWidget(itemView, 2131296612, 0)
    val recyclerHolder: ViewRecyclerWidget = itemView.let {
        // Each holder builds its own nested list, helper and adapter.
        val listHelper = ListHelper(2131492985, 1, ViewHolderFactory(15))
        val decoration = DividerDecoration(itemView.context, null, null, 24)
        val recycler = ViewRecyclerWidget(itemView, 2131296606)
        val recyclerView = recycler.view as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(1, false)
        recyclerView.addItemDecoration(decoration)
        // Fixed size lets the nested list skip relayout when only its contents change.
        recyclerView.setHasFixedSize(true)
        val adapter = RecyclerAdapter(listHelper)
        // The same adapter instance goes to the wrapper and to the RecyclerView, so both refer to
        // one data source.
        recycler.adapter = adapter
        recyclerView.adapter = adapter
        recycler
    }

    val backgroundView: View = itemView.findViewById(2131296600)
    val dividerView: View = itemView.findViewById(2131296611)

    init {
        // Runs after every property initializer above, so the backgrounds are set once all widgets
        // exist.
        val context = itemView.context
        itemView.findViewById<View>(2131296605)
            .background = Backgrounds.itemBackground(context)

        // Rounded rectangle behind the value.
        itemView.findViewById<View>(2131296604).background = GradientDrawable()
            .apply {
                this.shape = GradientDrawable.RECTANGLE
                setColor(l1.b_2.a(context, 2131034142))
                val outerRadii = context.resources.getDimension(2131100540)
                // Four corners take an x and a y radius each, so eight equal entries give uniform
                // rounded corners.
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
        labelView.setTextValue(level.numberText)
        valueView.setTextValue(level.badgeText)
        subtitleView.setTextValue(level.stateText)
        statusView.setTextValue(level.heading)
        noteView.setTextValue(level.subheading)
        footerView.setTextValue(level.requirementsLabel)
        listContainer.setAdapter(object : listing.ListAdapter {
            override fun itemCount() = level.requirements.size

            override fun bind(position: listing.ItemPosition, row: listing.ListRow) {
                val requirement = level.requirements[position.index] as levels.LevelRequirement
                val holder = row as ListRowViewHolder
                holder.titleView.setTextValue(requirement.label)
                holder.amountView.setTextValue(requirement.value)
                holder.iconView.view.visibility = if (requirement.met) View.VISIBLE else View.INVISIBLE
            }
        })
        recyclerHolder.adapter.binder = adapter.ItemBinder<Any, i2.X_2> { detail, holder ->
            (holder as PairItemViewHolder).firstView.setTextValue((detail as levels.LevelDetail).label)
            holder.secondView.setTextValue(detail.value)
        }
        recyclerHolder.update(level.details)
    }
}
