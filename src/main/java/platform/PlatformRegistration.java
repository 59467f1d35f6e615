package platform;

/** One callback registered with a platform service's registry (callbacks.CallbackRegistry). */
public final class PlatformRegistration {
    public final Object registry;
    public final Object callback;

    public PlatformRegistration(Object registry, Object callback) {
        this.registry = registry;
        this.callback = callback;
    }
}
