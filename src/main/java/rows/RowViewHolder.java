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
}
