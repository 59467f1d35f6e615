package app.session;

import app.connection.ConnectionManager;
import app.connection.ConnectionState;
import app.connection.TaskSupplier;
import app.logging.Logger;
import app.ui2.ConnectivityCallback;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;

import java.util.HashSet;

import presenter.BaseSessionPresenter;

import protocol.Message;

import relays.StateRelay;

import schedulers.SchedulerProvider;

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
    /** The credential of the last accepted login; null before one, after a refusal and after logout. */
    private volatile String signedIn;
    private volatile boolean signingIn;

    public SessionImpl(ConnectionManager connectionManager, BaseSessionPresenter presenter, SessionConnector connector,
            NetworkMonitor networkMonitor, Object routeHandler) {
        this.connectionManager = connectionManager;
        this.presenter = presenter;
        this.connector = connector;
        this.networkMonitor = networkMonitor;
        this.routeHandler = routeHandler;
    }

    /**
     * Signs the driver in with the credential: connects at the backend setting's address (SessionSupplier
     * kind 0; a refused or ended connection opens again), sends the login once the connection is ready
     * (TaskSupplier kind 1) and takes the server's answer (kind 0). Emits whether the login was accepted.
     */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> signIn(String credential) {
        ConnectionManager manager = connectionManager;
        return ((Completable) new SessionSupplier(this, 0).get())
                .andThen(manager.states.observeOn(SchedulerProvider.DEFAULT).filter(state -> manager.ready).firstElement())
                .flatMap(state -> (Maybe<Message>) new TaskSupplier(1, manager, credential).get())
                .flatMapCompletable(reply -> (Completable) new TaskSupplier(0, manager, reply).get())
                .toSingle(() -> manager.loginAccepted)
                .doOnSubscribe(started -> signingIn = true).doFinally(() -> signingIn = false)
                .doOnSuccess(accepted -> signedIn = accepted ? credential : null);
    }

    /**
     * A connection opened again (the network is back, the three-minute retry) resumes the session:
     * a driver who had signed in signs in again with that credential, unless a sign-in is under way.
     * Refused now (a blocked account, a credential that no longer signs in), the launcher comes forward
     * to sign in anew and show why.
     */
    public final synchronized void resume() {
        if (signedIn != null && !signingIn && !presenter.isConnected()) {
            signIn(signedIn).subscribe(accepted -> {
                if (!accepted) {
                    android.content.Context app = com.lanviren.taxi.driver.DriverApp.getInstance();
                    app.startActivity(new android.content.Intent(app, com.lanviren.taxi.newdriver.view.DriverLauncherActivity.class)
                            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }, error -> logger.warn("Not signed in again", error));
        }
    }

    /**
     * Logs the driver out: closes the sign-in on the backend (SessionSupplier's logout kind, CLOSE_AUTH),
     * then (ChainedRunnable kind 0) ends the session and forgets its data, resets the app's preferences
     * but the device's own (PreferenceMigrator.migrate) and forgets the credentials but the auth permit
     * (SessionAction kind 2), closes the connection (reset) and leaves it logged out (kind 1).
     */
    public final Completable logout() {
        Action clear = () -> {
            signedIn = null;
            connectionManager.storage.preferences.migrate();
            new SessionAction(connectionManager, 2).run();
        };
        return ((Completable) new SessionSupplier(this, 2).get())
                .andThen(Completable.fromAction(new ChainedRunnable(this, clear, new SessionAction(connectionManager, 1), 0)));
    }

    /** Forgets the connection's pending profile and session ids and marks it closed. */
    public final void reset() {
        logger.info("Resetting session");
        connectionManager.reset();
        connectionManager.setState(ConnectionState.NoConnection);
    }
}
