package app.model.source;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The driver's addresses; the latest is kept for new subscribers (app.model.holder.AddressRepository listens to it). */
public final class AddressSource {
    public final BehaviorSubject addresses = BehaviorSubject.create();
}
