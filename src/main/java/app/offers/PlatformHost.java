package app.offers;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Relays the orders of server events (ActionConsumer kind 15). */
public class PlatformHost {
    public final PublishSubject<Object> orderEvents = PublishSubject.create();
}
