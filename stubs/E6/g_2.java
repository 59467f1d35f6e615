// Stand-in for a Firebase subscriber registry (shrunk to E6.g_2): the subscribers of each key.
package E6;

import java.util.HashMap;
import java.util.Set;

public final class g_2 {
    /** The subscribers by key; lock it while changing it. */
    public final HashMap<String, Set<C6.e_2>> b = new HashMap<>();
}
