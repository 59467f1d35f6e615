package app.wallet.event;

/** Commands of the code screen: the title (String), the submit button's loading state (Boolean), the invalid code mark. Dispatched by ordinal: keep the order. */
public enum CodeEventKind {
    SET_TITLE,
    SET_SUBMIT_LOADING,
    SHOW_INVALID_CODE
}
