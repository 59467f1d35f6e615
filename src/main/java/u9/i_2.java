package u9;

import app.logging.Logger;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Startup step functions: kinds 3 and 4 run a startup task or a state change (each a
 * CompletableSource); kind 0 lets a failed config load pass after logging it.
 */
public final class i_2 implements Function<Object, CompletableSource> {
    public static final Logger LOGGER = Logger.forClass(p_2.class);

    public final p_2 manager;
    public final int kind;

    public i_2(p_2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(Object value) {
        switch (kind) {
            case 0:
                LOGGER.warn("Config load failed at startup", (Throwable) value);
                return Completable.complete();
            case 3:
            case 4:
                return (CompletableSource) value;
            default:
                throw new IllegalStateException("No step of kind " + kind);
        }
    }
}
