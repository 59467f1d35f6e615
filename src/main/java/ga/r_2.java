package ga;

import app.logging.Logger;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/** Acts on stream values with what it was built with; the kind picks the action. */
public final class r_2 implements Consumer<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public r_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 13: {
                // Logs, under the geocoding manager's (first) class, which addresses resolved and to what.
                List<?> addresses = (List<?>) second;
                Logger.forClass(first.getClass()).debug("Geocoded " + addresses.size() + " addresses " + addresses + " to " + value);
                return;
            }
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
