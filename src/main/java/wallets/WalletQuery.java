package wallets;

import model.Money;

/**
 * Which wallet to find (TaskSupplier case 18): by its id when walletId is set, else the wallet of
 * the owner ownerId among the cached wallets.
 */
public final class WalletQuery {
    public final Money walletId;
    public final Money ownerId;

    public WalletQuery(Money walletId, Money ownerId) {
        this.walletId = walletId;
        this.ownerId = ownerId;
    }
}
