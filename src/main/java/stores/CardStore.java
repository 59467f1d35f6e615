package stores;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import model.Amount;
import model.Money;

import storage.CardCache;

import wallets.Wallet;

/** The card flow's store (app.core2.CardFlow.store): the wallets it knows, with their balances. */
public final class CardStore {
    public final CardCache cache;

    public CardStore(CardCache cache) {
        this.cache = cache;
    }

    /**
     * Keeps the signed-in driver's wallet (under the driver's id, which owns it) with the balance the
     * session holds (the credit page's), now and on each change, until disposed.
     */
    public Disposable follow(app.dispatch3.DriverSessionPresenter session) {
        return session.currentAmountEvents.startWithItem(Optional.ofNullable(session.currentAmount)).subscribe(balance -> {
            Money owner = Money.parse(session.driverInfo.id);
            cache.put(session.driverInfo.id, new Wallet(owner, owner, (Amount) ((Optional<?>) balance).orElse(null)));
        });
    }
}
