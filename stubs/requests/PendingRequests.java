// Stand-in for a Play services request registry (not served by Maven Central): the keys of the requests
// sent and not yet answered.
package requests;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class PendingRequests {
    private PendingRequests() {
    }

    public static final Set<Object> active = Collections.synchronizedSet(new HashSet<>());
}
