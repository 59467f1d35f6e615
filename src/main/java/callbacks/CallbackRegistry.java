package callbacks;

import java.util.LinkedHashSet;

/** The callbacks registered with a platform service, in registration order; lock the registry to change them. */
public final class CallbackRegistry {
    public final LinkedHashSet<Object> callbacks = new LinkedHashSet<>();
}
