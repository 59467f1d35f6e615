package paymentmappers;

/** What the driver does on the payment status screen. */
public enum StatusAction {
    CHANGE_TIP,
    SHOW_TIPS,
    ACTION
}
