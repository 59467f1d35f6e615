// Stand-in for the Facebook SDK's AccessTokenAppIdPair (com.facebook.appevents, shrunk to r3.b_2): whose
// app events these are.
package r3;

import java.util.Objects;

public final class b_2 {
    public final String accessToken;
    public final String applicationId;

    public b_2(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof b_2)) {
            return false;
        }
        b_2 pair = (b_2) other;
        return Objects.equals(accessToken, pair.accessToken) && Objects.equals(applicationId, pair.applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, applicationId);
    }
}
