package wallet;

import storage.OrderStorage;

/** Remembers the payment order a wallet top-up is paying (PAYMENT_ORDER_ID), so it survives the app. */
public final class PaymentOrderStore {
    public final OrderStorage preferences;

    /** The key-value store the balance screen clears the order's keys in (PaymentPresenter); null with the other constructor. */
    public final storage.KeyValueStore store;

    public PaymentOrderStore(OrderStorage preferences) {
        this.preferences = preferences;
        this.store = null;
    }

    public PaymentOrderStore(storage.KeyValueStore store) {
        this.preferences = null;
        this.store = store;
    }
}
