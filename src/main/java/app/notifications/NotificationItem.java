package app.notifications;

/** A row of the notification list: the notification it shows. */
public final class NotificationItem {
    public final Notification content;

    public NotificationItem(Notification content) {
        this.content = content;
    }
}
