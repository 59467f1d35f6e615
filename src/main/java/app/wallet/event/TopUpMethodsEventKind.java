package app.wallet.event;

/** Commands of the top-up methods screen: the methods (List). Dispatched by ordinal: keep the order. */
public enum TopUpMethodsEventKind {
    SHOW_TOP_UP_METHODS
}
