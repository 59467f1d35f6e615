package app.settings;

/**
 * The driver's account settings as the backend gives them. enabled: the driver has subscriptions
 * (the settings list shows the subscription details, the profile and location screens their
 * secondary action).
 */
public final class DriverSettings {
    public final boolean enabled;

    public DriverSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
