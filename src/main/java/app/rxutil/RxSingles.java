package app.rxutil;

import app.flow.ValueStream;

import io.reactivex.rxjava3.core.Single;

/** Helpers that make one-value streams. */
public final class RxSingles {

    private RxSingles() {
    }

    /** A stream that gives the value to each subscriber; the value must not be null. */
    public static ValueStream toSingle(Object value) {
        return new ValueStream(Single.just(value));
    }
}
