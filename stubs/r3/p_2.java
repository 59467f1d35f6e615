// Stand-in for the Facebook SDK's PersistedEvents (com.facebook.appevents, shrunk to r3.p_2): the events
// read back from disk, by access token and app.
package r3;

import java.util.HashMap;
import java.util.List;

public final class p_2 {
    public final HashMap<b_2, List<e_2>> a = new HashMap<>();
}
