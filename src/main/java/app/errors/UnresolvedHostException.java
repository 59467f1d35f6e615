package app.errors;

import java.net.UnknownHostException;

/** A request's host name could not be resolved (no network, or no DNS answer); the cause tells which host. */
public final class UnresolvedHostException extends UnknownHostException {

    public UnresolvedHostException(UnknownHostException cause) {
        super(cause.getMessage());
        initCause(cause);
    }
}
