/*
 * Reads the pending Single stored under a Money key in OfferResponder: kind 0 reads firstPending
 * and any other kind reads secondPending, and a missing key returns null. The map read happens on
 * each call, not at construction.
 */
package app.model.holder;

import model.Money;

import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Single;

public final class LookupCall implements Callable {
    public final int kind;
    public final OfferResponder responder;
    public final Money key;

    public LookupCall(OfferResponder responder, Money key, int kind) {
        this.kind = kind;
        this.responder = responder;
        this.key = key;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return (Single) responder.firstPending.get(key);
            default:
                return (Single) responder.secondPending.get(key);
        }
    }
}
