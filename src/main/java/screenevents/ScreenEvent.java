package screenevents;

/**
 * Commands the top-up presenter sends to its view, each with the value the view shows: the amount's
 * limits, currency and top-up type, and (the wallet top-up) the balance, the chosen card, the fee and
 * the account of each payment provider.
 */
public enum ScreenEvent {
    SHOW_ERROR_MINIMAL_VALUE,
    SHOW_ERROR_TOP_UP_LIMIT,
    SET_CURRENCY,
    SHOW_BACK_AS_CROSS,
    SET_CONTINUE_BUTTON_TEXT,
    SET_TOP_UP_TYPE,
    HIDE_CARD,
    ENABLE_CONTINUE,
    SHOW_BALANCE,
    SHOW_CARD,
    SHOW_FEE,
    SHOW_PIX_ACCOUNT,
    SHOW_FAWRY_ACCOUNT,
    SHOW_FLOCASH_ACCOUNT
}
