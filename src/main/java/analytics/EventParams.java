package analytics;

import java.util.function.Consumer;

/**
 * Puts one flag into an analytics event; the kind says which: 0 the outcome of a failed in-app
 * update ("success"), 1 whether an in-app update was accepted ("accepted"), 2 whether preorders
 * were switched on ("enabled").
 */
public final class EventParams implements Consumer<AnalyticsEvent> {
    public final boolean value;
    public final int kind;

    public EventParams(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        switch (kind) {
            case 0:
                event.put("success", String.valueOf(value));
                return;
            case 1:
                event.put("accepted", String.valueOf(value));
                return;
            case 2:
                event.put("enabled", String.valueOf(value));
                return;
            default:
                throw new IllegalStateException("Unknown event parameter kind " + kind);
        }
    }
}
