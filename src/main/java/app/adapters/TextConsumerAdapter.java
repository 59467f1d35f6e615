package app.adapters;

import io.reactivex.rxjava3.functions.Consumer;

/** Hands a value on to a consumer, by kind: 25 an input's text, as a String. */
public final class TextConsumerAdapter implements Consumer {

    public final Consumer target;
    public final int kind;

    public TextConsumerAdapter(Consumer target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) throws Throwable {
        if (kind != 25) {
            throw new IllegalStateException("TextConsumerAdapter kind " + kind + " is unknown");
        }
        target.accept(value == null ? null : value.toString());
    }
}
