/*
 * Keeps PendingOfferManager's static pendingOffers map in step with the offer store. As a function
 * (kind 0), it turns each added offer into a deferred Single built by a DispatchingSupplier over
 * the store. The resulting offer collection goes to accept kind 1, which updates or reports the
 * state of each live offer and then drops the states of offers that are gone. With any other kind,
 * accept removes the state of one removed offer.
 */
package driver.bubble;

import app.dispatch.DispatchingSupplier;
import app.map.overlay.PredicateFilter;
import model.Money;
import orders.Offer;
import store.OfferStore;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleDefer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class OfferCacheCleaner implements Function, Consumer {
    public final int kind;
    public final PendingOfferManager owner;

    public OfferCacheCleaner(PendingOfferManager pendingOfferManager, int i) {
        this.kind = i;
        this.owner = pendingOfferManager;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 1:
                // The forEach must fill the set before pruning starts; any state created during
                // the forEach has its id in the set and so survives.
                Collection collection = (Collection) obj;
                PendingOfferManager pendingOfferManager = this.owner;
                pendingOfferManager.getClass();
                HashSet hashSet = new HashSet();
                // The live offers (PredicateFilter 20: registered, not cancelled), as the pruning below keeps them.
                collection.stream().filter(new PredicateFilter(20)).forEach(new EventConsumer(0, pendingOfferManager, hashSet));
                HashMap<Money, PendingOfferState> pendingOffers = PendingOfferManager.pendingOffers;
                // Drop the states of offers that are no longer present
                Iterator<Money> iterator = pendingOffers.keySet().iterator();
                // Removal must go through the iterator, because removing from the map while
                // looping over its key set would throw a ConcurrentModificationException.
                while (iterator.hasNext()) {
                    if (!hashSet.contains(iterator.next())) {
                        iterator.remove();
                    }
                }
                break;
            default:
                Offer offer = (Offer) obj;
                this.owner.getClass();
                // A removed offer loses its state at once, so no analytics event is sent for it.
                PendingOfferManager.pendingOffers.remove(offer.getOrderId());
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // The added offer itself is not used. SingleDefer calls the supplier again for each
        // subscription, so every added offer triggers a fresh read when flatMap subscribes.
        Offer offer = (Offer) obj;
        OfferStore store = this.owner.offerRepository.source.store;
        store.getClass();
        return RxJavaPlugins.onAssembly(new SingleDefer(new DispatchingSupplier(store, 6)));
    }
}
