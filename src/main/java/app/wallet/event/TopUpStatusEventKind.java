package app.wallet.event;

/** Commands of the top-up status screen: the status (TopUpStatus). Dispatched by ordinal: keep the order. */
public enum TopUpStatusEventKind {
    SHOW_STATUS
}
