package usecase;

import app.model.holder.OfferManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.PublishSubject;
import model.Stamp;
import orders.Offer;

/**
 * The driver's offer and trip actions as offer screens use them: the stamps of offers whose state
 * changed (answered, deferred), the offer manager's stored data, and deferring an offer for later.
 */
public final class TripUseCase {
    public final OfferManager manager;
    /** The backend calls the offer actions make. */
    public final Repository repository;
    private final PublishSubject<Stamp> states = PublishSubject.create();

    public TripUseCase(OfferManager manager, eta.EtaApi etaApi) {
        this.manager = manager;
        this.repository = new Repository(etaApi);
    }

    /** The backend calls of the trip use case. */
    public static final class Repository {
        public final eta.EtaApi etaApi;

        public Repository(eta.EtaApi etaApi) {
            this.etaApi = etaApi;
        }
    }

    /** The stamp of each offer whose state changed. */
    public Observable<Stamp> observeState() {
        return states;
    }

    /** Where the driver's answers to offers go (the pre-orders' answer path to the server). */
    public repository.PreordersRepository answers;

    /**
     * Accepts the offer: succeeds with the offer once the server gave the driver its order, fails
     * when the server refused.
     */
    public Single<Offer> observeOffer(Offer offer) {
        // The offer is working (its page's answers disabled, OfferFlowPresenter.updateWorking) until the answer comes.
        return answers.acceptOffer(offer).doOnSubscribe(d -> offer.working = true).doOnTerminate(() -> offer.working = false).map(update -> {
            if (update.result != model.StatusUpdate.Result.OK) {
                throw new IllegalStateException("The server refused the offer " + offer.getOrderId());
            }
            return offer;
        });
    }

    /** Puts the offer aside to be answered later, and reports its state change (the registry reports the offer again). */
    public void deferOffer(Offer offer) {
        offer.deferred = true;
        answers.offerManager.service.offers.notifyChanged(offer.getOrderId());
        states.onNext(offer.getStamp());
    }
}
