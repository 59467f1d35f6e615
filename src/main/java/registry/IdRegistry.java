package registry;

import java.util.LinkedHashSet;
import java.util.Set;

/** The ids a screen keeps track of (the rows it has open, say), in the order they were added. */
public class IdRegistry {
    public final Set<Integer> ids = new LinkedHashSet<>();

    public void add(int id) {
        ids.add(id);
    }

    public boolean contains(int id) {
        return ids.contains(id);
    }
}
