package app.wallet.event;

/** Commands of the result screen: the navigation button as a cross (Boolean), the result, the navigation to the next screen. Dispatched by ordinal: keep the order. */
public enum ResultEventKind {
    SET_NAVIGATION_AS_CROSS,
    SHOW_RESULT,
    NAVIGATE
}
