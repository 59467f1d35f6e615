package z8;

import app.wiring.A_2;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Callbacks of the Remote Config fetch on its state (A_2); kind 0 on subscribe (a fetch starts), 1 on
 * its error, 2 on its result (whether the fetched values changed the active ones).
 */
public final class y_2 implements Consumer<Object> {
    public final A_2 state;
    public final int kind;

    public y_2(A_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        synchronized (state) {
            switch (kind) {
                case 0:
                    state.fetching = true;
                    A_2.LOGGER.info("Remote config fetch started");
                    return;
                case 1:
                    state.fetching = false;
                    state.lastError = (Throwable) value;
                    A_2.LOGGER.warn("Remote config fetch failed", (Throwable) value);
                    return;
                default:
                    state.fetching = false;
                    state.lastError = null;
                    state.lastActivated = Boolean.TRUE.equals(value);
                    A_2.LOGGER.info("Remote config fetched, activated: " + value);
            }
        }
    }
}
