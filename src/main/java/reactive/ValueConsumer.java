package reactive;

import io.reactivex.rxjava3.functions.Consumer;

/** A consumer of values that throws nothing checked, usable wherever RxJava takes a Consumer. */
public interface ValueConsumer extends Consumer<Object> {
    @Override
    void accept(@org.jetbrains.annotations.Nullable Object data);
}
