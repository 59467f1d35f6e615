package functions;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import orders.Offer;

import subscriptions.DisposableMap;

/**
 * Maps an item to a Maybe tracked in a DisposableMap under the item's key, so the owner can cancel
 * what is in flight (onPause disposes the map's entries). Kind 9: an offer update, keyed by order
 * id; a newer update for the same order cancels the older one still tracked.
 */
public final class KeyedFunction implements Function {
    public final int kind;
    public final DisposableMap map;
    public final Consumer consumer;

    public KeyedFunction(int kind, DisposableMap map, Consumer consumer) {
        this.kind = kind;
        this.map = map;
        this.consumer = consumer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        if (kind != 9) {
            throw new IllegalStateException("KeyedFunction has no kind " + kind);
        }
        Offer offer = (Offer) value;
        Object key = offer.getOrderId();
        return Maybe.just(offer)
                .doOnSubscribe(d -> {
                    io.reactivex.rxjava3.disposables.Disposable previous =
                            (io.reactivex.rxjava3.disposables.Disposable) map.entries.put(key, d);
                    if (previous != null && previous != d) {
                        previous.dispose();
                    }
                })
                .doFinally(() -> map.entries.remove(key));
    }
}
