package common;

/** The app settings that SettingsHolder hands on; its callers only carry it. */
public final class Settings {
}
