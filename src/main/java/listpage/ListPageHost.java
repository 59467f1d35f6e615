package listpage;

import presentation.BindingView;

/**
 * The list page's view; ViewFieldMapper kind 27, 28 and its default cast it to ListPageActivity.
 */
public interface ListPageHost extends BindingView {
}
