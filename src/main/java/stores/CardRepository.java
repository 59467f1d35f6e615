package stores;

import storage.CardStorage;

import topup.PaymentGateway;

/** The card top-ups of the wallet: the driver's saved cards and the gateway that charges them. */
public final class CardRepository {
    public final PaymentGateway gateway;
    public final CardStorage storage;

    public CardRepository(PaymentGateway gateway, CardStorage storage) {
        this.gateway = gateway;
        this.storage = storage;
    }
}
