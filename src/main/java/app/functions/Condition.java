package app.functions;

import io.reactivex.rxjava3.functions.Predicate;

/** Tells whether a value passes; usable as an Rx Predicate (filter, retry). */
public interface Condition<T> extends Predicate<T> {
    @Override
    boolean test(T value);
}
