// Stand-in for Firebase's AnalyticsConnector listener (com.google.firebase.analytics.connector, shrunk to
// X5.a_2): h is told the set of events an origin registered for.
package X5;

import java.util.HashSet;

public interface a_2 {
    void h(HashSet entries);
}
