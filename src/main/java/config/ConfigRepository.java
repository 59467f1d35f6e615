package config;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's configuration as the server sends it: the driver's settings (the SOS numbers among
 * them), null until they came.
 */
public final class ConfigRepository {
    private static final ConfigRepository SHARED = new ConfigRepository();

    public final Settings settings = new Settings();

    public static ConfigRepository shared() {
        return SHARED;
    }

    public static final class Settings {
        public final Setting driverSettings = new Setting(null);
    }

    /** The driver's settings: the numbers an SOS call goes to, in the order they are offered. */
    public static final class DriverSettings {
        public final List<String> sosPhones;

        public DriverSettings(List<String> sosPhones) {
            this.sosPhones = sosPhones != null ? new ArrayList<>(sosPhones) : new ArrayList<>();
        }
    }
}
