package deferred;

import topup.TopUpArgs;

import java.util.concurrent.Callable;

/** A value read from a top-up's arguments when asked, by kind. 6: the order still to pay, or null. */
public final class DeferredArgs implements Callable<Object> {
    public final TopUpArgs args;
    public final int kind;

    public DeferredArgs(TopUpArgs args, int kind) {
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 6) {
            return args.pendingOrder;
        }
        throw new IllegalStateException("Unknown deferred args kind " + kind);
    }
}
