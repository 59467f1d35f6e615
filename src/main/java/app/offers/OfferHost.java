package app.offers;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Relays each ended offer with why it ended, as KeyedValue(order, OfferReason) (ActionConsumer kind 16). */
public class OfferHost {
    public final PublishSubject<Object> offerEvents = PublishSubject.create();
}
