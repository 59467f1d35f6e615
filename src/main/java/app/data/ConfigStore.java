package app.data;

/** The app's configuration, at the version it was made with (app.factory.SwitchingProvider kind 4 makes version 0). */
public final class ConfigStore {
    public final int version;

    public ConfigStore(int version) {
        this.version = version;
    }
}
