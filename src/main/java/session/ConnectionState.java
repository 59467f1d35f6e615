package session;

import java.util.Objects;

/**
 * The plain form of a SessionInfo (app.util.AppUtils.toPlainModel): the platform the session runs
 * on and its token.
 */
public final class ConnectionState {
    public final String platform;
    public final String sessionToken;

    public ConnectionState(String platform, String sessionToken) {
        this.platform = platform;
        this.sessionToken = sessionToken;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConnectionState)) {
            return false;
        }
        ConnectionState state = (ConnectionState) other;
        return Objects.equals(platform, state.platform) && Objects.equals(sessionToken, state.sessionToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(platform, sessionToken);
    }
}
