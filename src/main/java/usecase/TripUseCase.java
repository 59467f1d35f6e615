package usecase;

import java.util.LinkedHashSet;
import java.util.Set;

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
    private final Set<Stamp> deferred = new LinkedHashSet<>();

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
        return answers.acceptOffer(offer).map(update -> {
            if (update.result != model.StatusUpdate.Result.OK) {
                throw new IllegalStateException("The server refused the offer " + offer.getOrderId());
            }
            return offer;
        });
    }

    /** Puts the offer aside to be answered later, and reports its state change. */
    public void deferOffer(Offer offer) {
        Stamp stamp = offer.getStamp();
        synchronized (deferred) {
            deferred.add(stamp);
        }
        states.onNext(stamp);
    }

    /** Whether the offer was put aside for later. */
    public boolean isDeferred(Offer offer) {
        synchronized (deferred) {
            return deferred.contains(offer.getStamp());
        }
    }
}
