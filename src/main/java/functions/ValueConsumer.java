package functions;

import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.functions.Consumer;

/** Receives one value, usable wherever a stream operator takes a Consumer. */
public interface ValueConsumer extends Consumer<Object> {
    /** Receives value; may be null here, unlike in the RxJava interface. */
    @Override
    void accept(@Nullable Object value) throws Throwable;
}
