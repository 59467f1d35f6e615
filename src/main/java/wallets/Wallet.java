package wallets;

import model.Money;

/** One of the driver's wallets: its id and the id of the account that owns it. */
public final class Wallet {
    public final Money id;
    public final Money ownerId;

    public Wallet(Money id, Money ownerId) {
        this.id = id;
        this.ownerId = ownerId;
    }

    @Override
    public String toString() {
        return "Wallet(" + id + ", owner " + ownerId + ")";
    }
}
