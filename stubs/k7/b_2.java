// Stand-in for Firebase's DefaultUserAgentPublisher (com.google.firebase.platforminfo, shrunk to k7.b_2;
// Firebase is not served by Maven Central): the user agent made of the registered library versions.
package k7;

import java.util.Set;

public final class b_2 {
    public final Set versions;
    public final c_2 registrar;

    public b_2(Set versions, c_2 registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }

    /** "name/version" of each library, space separated. */
    public String getUserAgent() {
        StringBuilder agent = new StringBuilder();
        for (Object entry : versions) {
            a_2 version = (a_2) entry;
            if (agent.length() > 0) {
                agent.append(' ');
            }
            agent.append(version.name).append('/').append(version.version);
        }
        return agent.toString();
    }
}
