package settings;

import config.Setting;

/** Whether the route of a trip is tracked (recorded and refreshed) while the trip page shows. */
public final class TrackingSettings {
    public final Setting trackingEnabled;

    public TrackingSettings(boolean enabled) {
        this.trackingEnabled = new Setting(Boolean.valueOf(enabled));
    }
}
