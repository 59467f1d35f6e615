package app.runtime;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Relays the orders of server events (ActionConsumer kind 14). */
public class RuntimeHost {
    public final PublishSubject<Object> orderEvents = PublishSubject.create();
}
