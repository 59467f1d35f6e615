// Stand-in for Firebase In-App Messaging's analytics event registrar (shrunk to Y5.a_2): a(events) keeps
// the event names the campaigns are triggered by.
package Y5;

import java.util.HashSet;
import java.util.Set;

public class a_2 {
    public final Set<Object> events = new HashSet<>();

    public void a(Set<?> names) {
        events.clear();
        events.addAll(names);
    }
}
