package app.ui.callbacks;

/**
 * An action run once when its moment comes, such as the frame an OnceOnPreDrawListener waits for.
 */
public interface Callback {
    void run();
}
