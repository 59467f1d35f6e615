package app.wallet.event;

/** Commands of the notifications screen: refreshing (Boolean), the notifications (Collection). Dispatched by ordinal: keep the order. */
public enum NotificationsEventKind {
    SET_REFRESHING,
    SHOW_NOTIFICATIONS
}
