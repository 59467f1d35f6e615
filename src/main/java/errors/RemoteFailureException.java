package errors;

/** A call into another process (the maps service) failed; kind says which call. */
public final class RemoteFailureException extends RuntimeException {
    public final int kind;

    public RemoteFailureException(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }
}
