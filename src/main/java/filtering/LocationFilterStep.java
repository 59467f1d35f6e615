package filtering;

import io.reactivex.rxjava3.functions.Action;

/** A step of the location filter's life, chosen by kind. Kind 1 starts it for a new session. */
public final class LocationFilterStep implements Action {
    public final LocationFilter filter;
    public final int kind;

    public LocationFilterStep(LocationFilter filter, int kind) {
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                filter.active = true;
                if (filter.pending == null) {
                    filter.pending = new java.util.ArrayList();
                }
                filter.logger.info("Location filter started, minTimestamp={}", filter.minTimestamp);
                return;
            default:
                throw new IllegalStateException("Unknown location filter step " + kind);
        }
    }
}
