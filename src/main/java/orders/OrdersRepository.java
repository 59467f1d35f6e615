package orders;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The driver's orders as a signal: each emission (a {@code results.ResultCallback}) says the orders
 * were reloaded, so whatever the holders keep for the previous orders is dropped.
 */
public final class OrdersRepository {

    private final PublishSubject changes = PublishSubject.create();

    /** The reload signal; whoever reloads the orders pushes through the same subject. */
    public Subject observe() {
        return changes;
    }
}
