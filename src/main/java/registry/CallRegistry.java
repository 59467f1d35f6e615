package registry;

import java.util.ArrayList;

/**
 * The endpoints calls may go to, in the order they are tried: the one that answered last comes
 * first. Lock the list while reading or changing it.
 */
public final class CallRegistry {
    public static final ArrayList<Object> calls = new ArrayList<>();
}
