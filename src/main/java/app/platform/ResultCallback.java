package app.platform;

import app.parsing.ResponseParser;
import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 0: turns the body of a plain HTTP response into the value its ResponseParser makes of it.
 * Kind 1 (as a consumer): records each timing update in a TimingStore.
 */
public final class ResultCallback implements Function, io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        switch (this.kind) {
            case 0:
                return ((ResponseParser) this.target).parse((String) obj);
            default:
                throw new IllegalStateException("No result callback of kind " + this.kind);
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 1:
                ((TimingStore) this.target).record(value);
                break;
            default:
                throw new IllegalStateException("No result consumer of kind " + this.kind);
        }
    }
}
