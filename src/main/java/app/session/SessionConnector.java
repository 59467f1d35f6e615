package app.session;

import app.connection.ConnectionManager;

import io.reactivex.rxjava3.core.Completable;

import java.util.function.Supplier;

/** Opens the session's connection to the backend address it is given when asked. */
public final class SessionConnector {
    private final ConnectionManager connection;
    private final Supplier<String> address;

    public SessionConnector(ConnectionManager connection, Supplier<String> address) {
        this.connection = connection;
        this.address = address;
    }

    /** Each get() is a new Completable that opens the connection, unless it is open there already. */
    public Supplier<Completable> provider() {
        return () -> Completable.fromAction(() -> connection.open(address.get(), false));
    }
}
