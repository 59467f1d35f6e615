package forms;

import presentation.BindingView;

/**
 * The documents screen's view; RoutedConsumer kind 12 casts it to DocumentsActivity.
 */
public interface DocumentsView extends BindingView {
}
