package app.wiring;

import app.inject.InstanceProvider;

/** Scoping of the graph's bindings. */
public final class Bindings {
    private Bindings() {
    }

    /**
     * The provider's instance built once, on the first get(), and handed on by every later get()
     * (double-checked, so two threads never build two). A provider already cached is returned as is.
     */
    public static Binding cached(InstanceProvider provider) {
        if (provider instanceof Cached) {
            return (Binding) provider;
        }
        if (provider == null) {
            throw new NullPointerException("provider");
        }
        return new Cached(provider);
    }

    private static final class Cached implements Binding {
        private static final Object UNSET = new Object();
        private volatile InstanceProvider provider;
        private volatile Object instance = UNSET;

        Cached(InstanceProvider provider) {
            this.provider = provider;
        }

        @Override
        public Object get() {
            Object result = instance;
            if (result == UNSET) {
                synchronized (this) {
                    result = instance;
                    if (result == UNSET) {
                        result = provider.get();
                        instance = result;
                        // The source is not needed any more; what it held can be collected.
                        provider = null;
                    }
                }
            }
            return result;
        }
    }
}
