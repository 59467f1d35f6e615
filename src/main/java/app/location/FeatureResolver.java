package app.location;

/**
 * Finds which location features are missing and tells its handler. secondaryEnabled is handed to
 * the handler with every change (whether the screen offers its secondary action).
 */
public abstract class FeatureResolver {
    public boolean secondaryEnabled;

    /** Looks again; with interactive the permission is asked right away when missing. */
    public abstract void resolve(boolean interactive);
}
