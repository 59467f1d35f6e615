package app.store;

/**
 * An action of the card flow on one store; the kind names it: 25 the payment store, 26 the profile
 * store, 27 the query service (PaymentPresenter.inject).
 */
public final class StoreAction {
    public final Object store;
    public final int kind;

    public StoreAction(Object store, int kind) {
        this.store = store;
        this.kind = kind;
    }
}
