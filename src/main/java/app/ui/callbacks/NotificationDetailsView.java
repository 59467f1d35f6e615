package app.ui.callbacks;

import presentation.BindingView;

/**
 * The notification-details screen's view; RoutedConsumer kind 22 casts it to
 * NotificationDetailsActivity.
 */
public interface NotificationDetailsView extends BindingView {
}
