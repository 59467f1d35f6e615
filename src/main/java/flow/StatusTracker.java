package flow;

import screen.StatusScreen;

/** Tracks the connection status for a flow host; statusScreen is the status screen it built last. */
public class StatusTracker {
    public final FlowHost host;
    public final Object statusSource;
    public final StatusSettings settings;
    public StatusScreen statusScreen;

    public StatusTracker(FlowHost host, Object statusSource, StatusSettings settings) {
        this.host = host;
        this.statusSource = statusSource;
        this.settings = settings;
    }
}
