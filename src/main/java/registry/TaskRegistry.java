package registry;

import java.util.ArrayList;

/**
 * The providers tasks may run on, in the order they are tried: the one that answered last comes
 * first. Lock the list while reading or changing it.
 */
public final class TaskRegistry {
    public static final ArrayList<Object> providers = new ArrayList<>();
}
