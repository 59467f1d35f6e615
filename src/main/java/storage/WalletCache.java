package storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.Money;

import wallets.Wallet;

/** The wallets the app has seen, by id, and the loader that brings them up to date. */
public final class WalletCache {
    public final Map<Money, Wallet> entries = new ConcurrentHashMap<>();
    public final WalletLoader loader;

    public WalletCache(WalletLoader loader) {
        this.loader = loader;
    }

    /** Keeps the wallet under its id, replacing an older copy. */
    public void put(Wallet wallet) {
        entries.put(wallet.id, wallet);
    }
}
