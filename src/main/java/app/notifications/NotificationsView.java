package app.notifications;

import presentation.BindingView;

/**
 * The notifications screen's view; StateSelector kinds 6 to 9 cast it to NotificationsActivity.
 */
public interface NotificationsView extends BindingView {
}
