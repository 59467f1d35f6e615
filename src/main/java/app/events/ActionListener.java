package app.events;

/**
 * Told that its action happened; what it does is up to the implementing value.
 */
public interface ActionListener {
    void onEvent();
}
