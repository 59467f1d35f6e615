package data;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The data the server last sent; new subscribers get the latest value first. */
public final class DataRepository {
    public final BehaviorSubject updates = BehaviorSubject.create();
}
