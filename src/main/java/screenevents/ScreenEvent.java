package screenevents;

/**
 * Commands the top-up presenter sends to its view, each with the value the view shows.
 */
public enum ScreenEvent {
    SHOW_ERROR_MINIMAL_VALUE,
    SHOW_ERROR_TOP_UP_LIMIT,
    SET_CURRENCY,
    SHOW_BACK_AS_CROSS,
    SET_CONTINUE_BUTTON_TEXT,
    SET_TOP_UP_TYPE,
    HIDE_CARD,
    ENABLE_CONTINUE
}
