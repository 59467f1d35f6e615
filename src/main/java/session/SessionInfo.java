package session;

/** The session a list was loaded in: the platform it runs on and the session's token. */
public final class SessionInfo {
    public final String platform;
    public final String sessionToken;

    public SessionInfo(String platform, String sessionToken) {
        this.platform = platform;
        this.sessionToken = sessionToken;
    }
}
