package I8;

import app.logging.Logger;

import io.reactivex.rxjava3.functions.Consumer;

/** Handles a stream's error with what it was built with; the kind picks how. */
public final class c_2 implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 19:
                ((Logger) target).error("Error on geocoding addresses", error);
                return;
            default:
                throw new IllegalStateException("No error handling of kind " + kind, error);
        }
    }
}
