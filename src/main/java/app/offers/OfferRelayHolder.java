package app.offers;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Relays each order taken away with why, as KeyedValue(order, CancelTarget) (ActionConsumer kind 17). */
public class OfferRelayHolder {
    public final PublishSubject<Object> events = PublishSubject.create();
}
