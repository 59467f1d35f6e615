package json;

/** A value missing from a LogBundle, or of another type than asked. */
public class JsonError extends Exception {
    public JsonError(String message) {
        super(message);
    }

    public JsonError(String message, Throwable cause) {
        super(message, cause);
    }
}
