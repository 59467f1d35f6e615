package data;

import model.Money;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The saved cards known so far, by the wallet account (money) they pay. */
public final class CardCache {
    /** The cache's store: cards (wallet.SelectedCard) by account. */
    public static final class Store {
        public final Map<Money, Object> cards = new ConcurrentHashMap<>();
    }

    public final Store store = new Store();
}
