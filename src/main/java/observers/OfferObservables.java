package observers;

import io.reactivex.rxjava3.core.Observable;
import orders.Offer;

/** Streams of one offer for the screens that show it. */
public final class OfferObservables {
    private OfferObservables() {
    }

    /**
     * The offer, once for each signal of {@code trigger}, as long as it is still active (registered
     * and not cancelled); it ends when the offer is no longer active. {@code session} is the
     * driver's session the offer belongs to.
     */
    public static Observable<Offer> watchOffer(Object session, Offer offer, Observable<?> trigger) {
        return trigger.map(signal -> offer).takeWhile(Offer::isActive);
    }
}
