package repository;

import app.model.holder.OfferResponder;

/**
 * The driver's preorders and the offers for them. offerManager keeps the driver's answers to offers
 * that are still on their way to the server, by order id (app.chatcache.DispatchTask kind 9 looks
 * up the pending answer of a preorder offer there).
 */
public final class PreordersRepository {
    public final OfferResponder offerManager;

    public PreordersRepository(OfferResponder offerManager) {
        this.offerManager = offerManager;
    }
}
