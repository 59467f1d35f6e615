package app.lifecycle;

/**
 * A step of the app's lifecycle as the process sees it (its screens created, shown, hidden ...).
 * app.dispatch4.ResultConverter's lifecycle kinds refresh the orders state on each one.
 */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
