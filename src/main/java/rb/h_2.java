package rb;

import com.google.firebase.perf.metrics.Trace;
import io.reactivex.rxjava3.functions.Consumer;

/** Consumers on a performance trace; kind 25: the traced work gave its result, so the trace stops. */
public final class h_2 implements Consumer<Object> {
    public final Trace trace;
    public final int kind;

    public h_2(Trace trace, int kind) {
        this.trace = trace;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 25:
                trace.stop();
                return;
            default:
                throw new IllegalStateException("No consumer of kind " + kind);
        }
    }
}
