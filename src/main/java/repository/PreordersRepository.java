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

    /** Where the offers come from. */
    public final DataSource dataSource = new DataSource();

    /**
     * Accepts the pre-order offer: FAILED when it is no longer active, otherwise the answer goes to
     * the server through the driver's session and is kept in offerManager (firstPending, by order
     * id: the answer itself, LookupCall 0) until the server replies, its row showing the answer on its way (awaitingReply); the
     * result is the server's: OK when it gave the driver the order (the offer then leaves the
     * list), FAILED when it refused or could not be reached (OfferErrorHandler 1 logs it).
     */
    public io.reactivex.rxjava3.core.Single<model.StatusUpdate> acceptOffer(orders.Offer offer) {
        if (!offer.isActive() || offer.isExpired()) {
            return io.reactivex.rxjava3.core.Single.just(new model.StatusUpdate(model.StatusUpdate.Result.FAILED));
        }
        model.Money orderId = offer.getOrderId();
        offer.awaitingReply = true;
        io.reactivex.rxjava3.core.Single<model.StatusUpdate> accepting = answer(offer, true).doOnError(new app.model.holder.OfferErrorHandler(offerManager, offer, 1)::accept)
                .doFinally(() -> answered(offer, 1)).map(reply -> {
            if (!reply.accepted) {
                return new model.StatusUpdate(model.StatusUpdate.Result.FAILED);
            }
            offer.acceptance = Boolean.TRUE;
            // The registry reports the answered offer again (its instant-offer answer is sent: OfferCacheCleaner 1).
            offerManager.service.offers.notifyChanged(orderId);
            dataSource.offerCache.remove(offer);
            return new model.StatusUpdate(model.StatusUpdate.Result.OK);
        }).onErrorReturnItem(new model.StatusUpdate(model.StatusUpdate.Result.FAILED)).cache();
        offerManager.firstPending.put(orderId, accepting);
        dataSource.offerCache.changed();
        return accepting;
    }

    /**
     * Declines the offer: the answer goes to the server and is kept in offerManager (secondPending)
     * until it replies; then the offer leaves the list (a failure is logged, OfferErrorHandler 0).
     */
    public void declineOffer(orders.Offer offer) {
        model.Money orderId = offer.getOrderId();
        offer.acceptance = Boolean.FALSE;
        offer.awaitingReply = true;
        io.reactivex.rxjava3.core.Single<messages.OfferReply> declining = answer(offer, false)
                .doOnError(new app.model.holder.OfferErrorHandler(offerManager, offer, 0)::accept).doFinally(() -> answered(offer, 0)).cache();
        offerManager.secondPending.put(orderId, declining);
        dataSource.offerCache.changed();
        declining.subscribe(reply -> dataSource.offerCache.remove(offer), error -> { });
    }

    /** The answer (kind 0 decline, 1 accept) came back or failed: the offer's row shows its buttons again (RemovalAction). */
    private void answered(orders.Offer offer, int kind) {
        new app.model.holder.RemovalAction(offerManager, offer, offer.getOrderId(), kind).run();
        dataSource.offerCache.changed();
    }

    /** The driver's answer to the offer through the driver's session, ending with the server's reply. */
    @SuppressWarnings("unchecked")
    private io.reactivex.rxjava3.core.Single<messages.OfferReply> answer(orders.Offer offer, boolean accept) {
        return app.dispatch3.DriverSessionPresenter.current().answerOffer(offer.getOrderId(), accept, null);
    }

    /** Each new list of offers. */
    public io.reactivex.rxjava3.core.Observable offerChanges() {
        return dataSource.offerCache.updates;
    }

    /** The offers the driver has. */
    public static final class DataSource {
        public final cache.OfferCache offerCache = new cache.OfferCache();
    }
}
