package app.factories;

import app.inject.InstanceProvider;

import java.util.function.Supplier;

/**
 * An unscoped provider: every get() builds a new instance (a page's presenter, which ObjectFactory
 * 20 attaches to the page right after).
 */
public final class ProviderFactory implements InstanceProvider {

    public final Supplier<?> factory;

    public ProviderFactory(Supplier<?> factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
