package A;

import D8.c_2;
import io.reactivex.rxjava3.functions.Consumer;

/** Consumers on the Remote Config throttle; kind 15: a fetch succeeded, so the hour starts again now. */
public final class f_2 implements Consumer<Object> {
    public final c_2 owner;
    public final int kind;

    public f_2(c_2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 15:
                owner.b.lastFetchMillis = System.currentTimeMillis();
                return;
            default:
                throw new IllegalStateException("No consumer of kind " + kind);
        }
    }
}
