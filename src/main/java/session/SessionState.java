package session;

import config.Settings;

/** The session as last known; settings is null until the server sent them. */
public final class SessionState {
    public Settings settings;

    public SessionState(Settings settings) {
        this.settings = settings;
    }
}
