package wallets;

import model.Money;

/** One of the driver's wallets: its id, the id of the account that owns it and its balance (null while unknown). */
public final class Wallet {
    public final Money id;
    public final Money ownerId;
    public final model.Amount balance;

    public Wallet(Money id, Money ownerId, model.Amount balance) {
        this.id = id;
        this.ownerId = ownerId;
        this.balance = balance;
    }

    @Override
    public String toString() {
        return "Wallet(" + id + ", owner " + ownerId + ")";
    }
}
