package subjects;

import io.reactivex.rxjava3.core.Observable;

/**
 * A hot source that values are pushed into with emit. It never signals an error or completion, so
 * it can stay shared for the lifetime of its owner (a relay).
 */
public abstract class Subject<T> extends Observable<T> {

    /** Delivers the value to the current observers. */
    public abstract void emit(T value);
}
