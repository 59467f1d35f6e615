package transport;

import io.reactivex.rxjava3.core.Completable;

/** One open connection to the backend, as the session writes to it. */
public interface Connection {
    /** Writes the data; completes once it is handed to the connection, fails when it is closed. */
    Completable send(Object data);
}
