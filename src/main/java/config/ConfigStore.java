package config;

/** The app's remote configuration: a text value per key (e.g. "android_require_gms_initialization"). */
public interface ConfigStore {
    /** The value stored under {@code key}, or null when there is none. */
    String getValue(String key);
}
