package app.functions;

import io.reactivex.rxjava3.functions.BiFunction;

/** A two-argument function, usable as an Rx BiFunction (combineLatest, zip). */
public interface BiMapper<T1, T2, R> extends BiFunction<T1, T2, R> {
    @Override
    R apply(T1 first, T2 second);
}
