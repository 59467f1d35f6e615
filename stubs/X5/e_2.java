// Stand-in for Firebase's AnalyticsConnectorImpl (shrunk to X5.e_2): b maps each origin (such as "fiam",
// In-App Messaging) to the registrar of its analytics events.
package X5;

import java.util.concurrent.ConcurrentHashMap;

public class e_2 {
    public final ConcurrentHashMap<String, Object> b = new ConcurrentHashMap<>();
}
