package app.model.holder;

import model.Money;

import java.util.concurrent.Callable;

public final class LookupCall implements Callable {
    public final int kind;
    public final OfferResponder responder;
    public final Money key;

    public LookupCall(OfferResponder responder, Money key, int kind) {
        this.kind = kind;
        this.responder = responder;
        this.key = key;
    }

    /**
     * Returns the pending entry stored under key, or null when there is none. Kind 0 reads
     * firstPending, any other kind reads secondPending.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return (Yf.t_2) responder.firstPending.get(key);
            default:
                return (Yf.t_2) responder.secondPending.get(key);
        }
    }
}
