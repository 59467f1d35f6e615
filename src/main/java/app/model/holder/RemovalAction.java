package app.model.holder;

import model.Money;

import orders.Offer;
import io.reactivex.rxjava3.functions.Action;

/**
 * Clears the view's pending flag and drops the key from one of the responder's
 * maps: {@code kind=0} from the second map, any other kind from the first.
 */
public final class RemovalAction implements Action {
    public final int kind;
    public final OfferResponder responder;
    public final Offer view;
    public final Money key;

    public RemovalAction(OfferResponder responder, Offer view, Money key, int kind) {
        this.kind = kind;
        this.responder = responder;
        this.view = view;
        this.key = key;
    }

    /**
     * Kind numbering is crossed relative to LookupCall: here kind 0 removes from secondPending,
     * while there kind 0 reads firstPending. Removing an absent key is a no-op.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                OfferResponder responder = this.responder;
                this.view.awaitingReply = false;
                responder.secondPending.remove(key);
                return;
            }
            default: {
                OfferResponder responder = this.responder;
                this.view.awaitingReply = false;
                responder.firstPending.remove(key);
                return;
            }
        }
    }
}
