package rows;

import adapter.BindableViewHolder;

import listing.ItemViewBase;

import views.LabelView;

/**
 * The views of one settings row that its binders fill.
 */
public final class RowViewHolder implements BindableViewHolder, ItemViewBase {
    public final LabelView titleView;

    public RowViewHolder(LabelView titleView) {
        this.titleView = titleView;
    }

    /** The row's switch and detail line; null in rows built with the title only. */
    public RowSwitchView switchView;
    public RowDetailView detailView;

    public RowViewHolder(LabelView titleView, RowSwitchView switchView, RowDetailView detailView) {
        this(titleView);
        this.switchView = switchView;
        this.detailView = detailView;
    }
}
