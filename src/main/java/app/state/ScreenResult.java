package app.state;

/**
 * A result handed to a screen's presenter (Screen.processState): what came back to the screen, for
 * example the location state once the driver returns from the system settings.
 */
public interface ScreenResult {
}
