package app.reactive;

/** Something subscribed that stops receiving when unsubscribe is called. */
public interface Unsubscriber {
    void unsubscribe();
}
