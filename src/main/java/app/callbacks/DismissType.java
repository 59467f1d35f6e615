package app.callbacks;

/** How an in-app message was dismissed (as Firebase In-App Messaging's InAppMessagingDismissType). */
public enum DismissType {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE
}
