package callbacks;

/** Takes the result of a request once it arrives. */
public interface ResultCallback {
    void onResult(Object result);
}
