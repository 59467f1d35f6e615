package app.presentation;

/**
 * Told when a screen's view state gets bound to a live view (onComplete) and when it is unbound
 * again (onNext); each call gets the view state.
 */
public interface EventCallback {

    void onComplete(Object value);

    void onNext(Object value);
}
