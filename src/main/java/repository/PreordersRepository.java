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
     * Accepts the pre-order offer: FAILED when it is no longer active, otherwise the answer is kept
     * in offerManager (firstPending, by order id) until the server confirms, the offer leaves the
     * list and the result is OK.
     */
    public io.reactivex.rxjava3.core.Single<model.StatusUpdate> acceptOffer(orders.Offer offer) {
        return io.reactivex.rxjava3.core.Single.fromCallable(() -> {
            if (!offer.isActive() || offer.isExpired()) {
                return new model.StatusUpdate(model.StatusUpdate.Result.FAILED);
            }
            offer.acceptance = Boolean.TRUE;
            offerManager.firstPending.put(offer.getOrderId(), Boolean.TRUE);
            dataSource.offerCache.remove(offer);
            return new model.StatusUpdate(model.StatusUpdate.Result.OK);
        });
    }

    /** Declines the offer: the answer is kept in offerManager (secondPending) and the offer leaves the list. */
    public void declineOffer(orders.Offer offer) {
        offer.acceptance = Boolean.FALSE;
        offerManager.secondPending.put(offer.getOrderId(), Boolean.FALSE);
        dataSource.offerCache.remove(offer);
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
