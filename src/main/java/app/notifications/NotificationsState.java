package app.notifications;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications a notifications screen shows; it starts empty.
 */
public final class NotificationsState {
    public final List<Notification> notifications = new ArrayList<>();
}
