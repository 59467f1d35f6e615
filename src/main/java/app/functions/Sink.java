package app.functions;

import io.reactivex.rxjava3.functions.Consumer;

/** Takes each value it is handed; usable as an Rx Consumer (subscribe, doOnNext). */
public interface Sink<T> extends Consumer<T> {
    @Override
    void accept(T value);
}
