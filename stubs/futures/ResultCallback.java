// Stand-in for two result callbacks sharing the name: Guava's FutureCallback (onSuccess/onFailure, as
// CameraX merges it) and Play services' ResultCallback (onResult, the outcome of a pending API call).
// Neither is served here. Each implementer handles the form its source calls; onResult is refused by
// those that don't take it.
package futures;

public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable error);

    default void onResult(Object result) {
        throw new UnsupportedOperationException(getClass().getName() + " takes no API results");
    }
}
