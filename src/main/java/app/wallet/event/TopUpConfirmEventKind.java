package app.wallet.event;

/** Commands of the top-up confirmation screen. Dispatched by ordinal: keep the order. */
public enum TopUpConfirmEventKind {
    SHOW_SUMMARY,
    SET_CONFIRM_LOADING,
    REQUEST_CODE,
    SHOW_PROGRESS,
    SHOW_CONFIRM_ERROR,
    SHOW_PAYMENT_ERROR,
    SHOW_GOPAY_DIALOG,
    SHOW_DANA_DIALOG
}
