package app.ui2;

/** What the user does on the wallet's notifications screen. */
public enum NotificationsAction {
    EXIT,
    SELECT_NOTIFICATION,
    DELETE_NOTIFICATION,
    LOAD_MORE
}
