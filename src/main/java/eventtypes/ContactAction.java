package eventtypes;

/** Events of the amount screen (app.orders2.AmountPresenter): leave it, an amount typed (a Long), confirm it. */
public enum ContactAction {
    EXIT,
    AMOUNT_CHANGED,
    CONFIRM
}
