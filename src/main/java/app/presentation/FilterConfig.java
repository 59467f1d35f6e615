package app.presentation;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keys left out of what is shown: a key put in hiddenKeys is filtered out from then on. The set is
 * safe to change from any thread.
 */
public abstract class FilterConfig {
    public static final Set hiddenKeys = ConcurrentHashMap.newKeySet();
}
