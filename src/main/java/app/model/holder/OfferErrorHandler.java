/*
 * Error consumer for offer replies: it logs the Throwable with a message chosen by kind, then
 * emits the offer on the responder's failures subject.
 */
package app.model.holder;

import io.reactivex.rxjava3.functions.Consumer;

import orders.Offer;

public final class OfferErrorHandler implements Consumer {
    public final int kind;
    public final OfferResponder responder;
    public final Offer view;

    public OfferErrorHandler(OfferResponder responder, Offer view, int kind) {
        this.kind = kind;
        this.responder = responder;
        this.view = view;
    }

    @Override
    public final void accept(Object arg) {
        // Kind 0 logs a reject failure and any other kind an accept failure; both then do the
        // same.
        int kind = this.kind;
        Throwable error = (Throwable) arg;
        switch (kind) {
            case 0: {
                OfferResponder responder = this.responder;
                responder.log.error("Error on reject offer.", error);
                // Emitting the offer itself lets failures subscribers tell which offer failed.
                responder.failures.onNext(view);
                return;
            }
            default: {
                OfferResponder responder = this.responder;
                responder.log.error("Error on accept offer.", error);
                responder.failures.onNext(view);
                return;
            }
        }
    }
}
