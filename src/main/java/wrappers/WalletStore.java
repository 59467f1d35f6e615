package wrappers;

import storage.WalletCache;

/** The store of the driver's wallets that a CardFlow reads (CardFlow.store): its cache. */
public final class WalletStore {
    public final WalletCache cache;

    public WalletStore(WalletCache cache) {
        this.cache = cache;
    }
}
