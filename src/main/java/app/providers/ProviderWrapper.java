package app.providers;

import app.inject.InstanceProvider;

/**
 * A scoped provider: the delegate builds the instance on the first get(), later calls hand on the
 * same one (a screen's presenter, ObjectFactory 8, 10, 12, 13). Safe to call from several threads.
 */
public final class ProviderWrapper implements InstanceProvider {

    private static final Object UNSET = new Object();

    private InstanceProvider delegate;
    private volatile Object instance = UNSET;

    public ProviderWrapper(InstanceProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = delegate.get();
                    instance = result;
                    // The delegate is not needed any more; drop what it holds on to.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
