package cache;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import orders.Offer;

/**
 * The offers the driver has now: store.snapshot() is the list at this moment, updates emits the new
 * list (an ArrayList) after each change.
 */
public final class OfferCache {
    public final Store store = new Store();
    public final PublishSubject updates = PublishSubject.create();

    /** Adds the offer or replaces the offer of the same order id. */
    public void put(Offer offer) {
        store.put(offer);
        updates.onNext(store.snapshot());
    }

    /** Drops the offer; true when it was there. */
    public boolean remove(Offer offer) {
        boolean removed = store.remove(offer);
        if (removed) {
            updates.onNext(store.snapshot());
        }
        return removed;
    }

    /** Emits the list again: an offer in it changed (an answer to it went out or came back). */
    public void changed() {
        updates.onNext(store.snapshot());
    }

    /** The offers by their order's id. */
    public static final class Store {
        private final Map<Object, Offer> offers = new LinkedHashMap<>();

        synchronized void put(Offer offer) {
            offers.put(key(offer), offer);
        }

        synchronized boolean remove(Offer offer) {
            return offers.remove(key(offer)) != null;
        }

        /** A copy of the offers now, oldest first. */
        public synchronized ArrayList snapshot() {
            return new ArrayList<>(offers.values());
        }

        private static Object key(Offer offer) {
            Object id = offer.getOrderId();
            return id != null ? id : offer;
        }
    }
}
