package functional;

import io.reactivex.rxjava3.functions.Consumer;

/** A callback of the app (used where RxJava takes a Consumer). */
public interface Callback extends Consumer<Object> {
    @Override
    void accept(Object value);
}
