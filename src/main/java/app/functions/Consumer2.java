package app.functions;

import io.reactivex.rxjava3.functions.Consumer;

/** An Rx consumer of untyped items. */
public interface Consumer2 extends Consumer<Object> {
    @Override
    void accept(Object value);
}
