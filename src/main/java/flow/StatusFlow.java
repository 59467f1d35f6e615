package flow;

import screen.StatusScreen;

/** A flow showing the connection status with its own provider and state. */
public class StatusFlow {
    public final FlowHost host;
    public final Object statusProvider;
    public Object state;
    public StatusScreen statusScreen;

    public StatusFlow(FlowHost host, Object statusProvider) {
        this.host = host;
        this.statusProvider = statusProvider;
    }
}
