package app.di2.modules;

import java.util.function.Supplier;

/**
 * The network part of the dependency graph: the component that owns it (its ApiClient provider) and
 * the provider of the app's services (services.AppServices).
 */
public final class NetworkModule {
    public final Owner owner;
    public final Supplier<?> servicesProvider;

    public NetworkModule(Object component, Supplier<?> servicesProvider) {
        this.owner = new Owner(component);
        this.servicesProvider = servicesProvider;
    }

    /** The component the module belongs to (an app.di2.AppComponent). */
    public static final class Owner {
        public final Object component;

        public Owner(Object component) {
            this.component = component;
        }
    }
}
