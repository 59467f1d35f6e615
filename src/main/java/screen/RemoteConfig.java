package screen;

import java.util.function.Supplier;

/**
 * The values the backend configures for the app (ScreenServices.remoteConfig), kept in the screens'
 * storage under "remoteConfig." + name when the backend sends them. Each value reads null until then.
 */
public final class RemoteConfig {
    public static final String PREFIX = "remoteConfig.";
    private final ScreenStorage storage;
    /** The location policy text the driver accepts before location tracking starts. */
    public final Supplier<String> locationPolicy;

    public RemoteConfig(ScreenStorage storage) {
        this.storage = storage;
        this.locationPolicy = () -> value("locationPolicy");
    }

    public String value(String name) {
        return storage.get(PREFIX + name);
    }

    /** Keeps a value the backend sent. */
    public void set(String name, String value) {
        storage.put(PREFIX + name, value);
    }
}
