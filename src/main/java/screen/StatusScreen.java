package screen;

import connection.ConnectionState;

import core.AppContext;

/**
 * Shows the connection's status: the status source it reads, the state it was given by its
 * tracker, and the latest connection state passed to update.
 */
public class StatusScreen extends ArgumentScreen {
    public final Object source;
    public Object state;
    public ConnectionState connectionState;

    public StatusScreen(AppContext appContext, Object source) {
        super(appContext);
        this.source = source;
    }

    public void update(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }
}
