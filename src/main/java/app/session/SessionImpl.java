package app.session;

import app.connection.ConnectionManager;
import app.connection.ConnectionState;
import app.logging.Logger;
import app.ui2.ConnectivityCallback;

import java.util.HashSet;

import presenter.BaseSessionPresenter;

import relays.StateRelay;

/**
 * The driver's session: its connection, its presenter (the app.dispatch3.DriverSessionPresenter),
 * the network it follows, the callbacks told when it gains or loses touch with the driver
 * (ConnectivityListener) and the steps that open, switch and close it (SessionSupplier,
 * ChainedRunnable kind 0). routeHandler is the app.core.RouteHandler over the geocoder whose use the
 * profile allows (ProfileTask); it and the presenter are held by their base types so that the
 * session's steps do not wait on the presenter's whole class.
 */
public final class SessionImpl {
    public final Logger logger = Logger.forClass(SessionImpl.class);
    public final ConnectionManager connectionManager;
    public final BaseSessionPresenter presenter;
    public final SessionConnector connector;
    public final NetworkMonitor networkMonitor;
    public final Object routeHandler;
    public final HashSet<ConnectivityCallback> connectivityCallbacks = new HashSet<>();
    public final StateRelay<Boolean> connectivitySubject = StateRelay.withDefault(Boolean.FALSE);

    public SessionImpl(ConnectionManager connectionManager, BaseSessionPresenter presenter, SessionConnector connector,
            NetworkMonitor networkMonitor, Object routeHandler) {
        this.connectionManager = connectionManager;
        this.presenter = presenter;
        this.connector = connector;
        this.networkMonitor = networkMonitor;
        this.routeHandler = routeHandler;
    }

    /** Forgets the connection's pending profile and session ids and marks it closed. */
    public final void reset() {
        logger.info("Resetting session");
        connectionManager.reset();
        connectionManager.setState(ConnectionState.NoConnection);
    }
}
