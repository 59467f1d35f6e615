/*
 * Supplies a deferred action that looks up the current Offer for a Money key in a StateHolder's
 * observer set and feeds it to an OfferLoadStep along with the request time. The resulting Single
 * is wrapped by ValueToAction together with a MultiTypeCallback and passed through the RxJava
 * assembly hooks.
 */
package app.dispatch4;

import io.reactivex.rxjava3.core.Single;
import app.async.action.ValueToAction;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import model.Money;

import io.reactivex.rxjava3.functions.Supplier;

import app.inappmessaging.MultiTypeCallback;

import app.loaders.OfferLoadStep;

import orders.Offer;

public final class AddressLoader implements Supplier {
    public final Money address;
    public final StateHolder cache;
    public final long requestedAt;

    public AddressLoader(StateHolder stateHolder, Money address, long timestamp) {
        this.cache = stateHolder;
        this.address = address;
        this.requestedAt = timestamp;
    }

    @Override
    public final Object get() {
        StateHolder holder = this.cache;
        // The lookup happens each time get() is called, not at construction.
        Offer currentOffer = (Offer) holder.observers.get(address);
        // Single.just rejects null, so a key with no offer makes get() throw.
        Single newAddressStream = Single.just(currentOffer)
                .flatMap(new OfferLoadStep(holder, requestedAt, 1));
        MultiTypeCallback onError = new MultiTypeCallback(12);
        newAddressStream.getClass();
        return RxJavaPlugins.onAssembly(new ValueToAction(5, newAddressStream, onError));
    }
}
