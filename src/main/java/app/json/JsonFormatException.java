package app.json;

/** Stored JSON text that can't be read in the expected shape (a missing key, a wrong value type, bad syntax). */
public final class JsonFormatException extends json.JsonError {
    public JsonFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
