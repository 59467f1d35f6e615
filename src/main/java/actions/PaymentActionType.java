package actions;

/** What the payments page asks; PaymentFragment switches on the ordinal. */
public enum PaymentActionType {
    CLOSE,
    OPEN_NOTIFICATIONS,
    REMOVE_PAYMENT,
    RELOAD
}
