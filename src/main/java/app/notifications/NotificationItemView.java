package app.notifications;

/** The view of a notification row (app.notifications.ui.NotificationViewHolder). */
public interface NotificationItemView {
}
