package functions;

import io.reactivex.rxjava3.functions.Consumer;

/** Receives one value, usable wherever a stream operator takes a Consumer. */
public interface ValueConsumer extends Consumer<Object> {
}
