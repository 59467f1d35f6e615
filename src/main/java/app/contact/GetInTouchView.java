package app.contact;

import presentation.BindingView;

/**
 * The get-in-touch screen's view; ContactActionConsumer and RoutedConsumer kind 15 cast it to
 * GetInTouchActivity.
 */
public interface GetInTouchView extends BindingView {
}
