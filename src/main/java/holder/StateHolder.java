package holder;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

/**
 * The top-up method the driver chose (app.orders2.TopUpScreen's stateSources): each choice is
 * published on updates, as an Optional that is empty while none is chosen.
 */
public final class StateHolder {
    public final BehaviorSubject<Object> updates = BehaviorSubject.createDefault(Optional.empty());

    /** Publishes the chosen method; null clears the choice. */
    public void select(Object method) {
        updates.onNext(Optional.ofNullable(method));
    }
}
