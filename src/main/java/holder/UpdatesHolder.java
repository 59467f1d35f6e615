package holder;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;
import java.util.Optional;

/**
 * The top-up methods offered to the driver (app.orders2.TopUpScreen's stateSources): each load
 * publishes the list on updates, as an Optional that is empty until the first load arrived.
 */
public final class UpdatesHolder {
    public final BehaviorSubject<Object> updates = BehaviorSubject.createDefault(Optional.empty());

    /** Publishes a newly loaded list of methods. */
    public void publish(List methods) {
        updates.onNext(Optional.ofNullable(methods));
    }
}
