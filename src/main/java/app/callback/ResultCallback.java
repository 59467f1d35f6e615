package app.callback;

/** Takes the outcome of a call: its value, or the error it failed with (then value is null). */
public interface ResultCallback {
    void onResult(Object value, Throwable error);
}
