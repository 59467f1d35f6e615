/*
 * Injection factory that builds a new StateHolder or ChannelHub, chosen by kind, around an
 * EntryContext taken from the provider on each get() call.
 */
package app.dispatch4;

import app.core.EntryContext;
import app.di.ProviderRef;
import app.inject.InstanceFactory;

public final class ProviderFactory implements InstanceFactory {
    public final ProviderRef source;
    // 0 creates a StateHolder, any other value a ChannelHub.
    public final int kind;

    public ProviderFactory(ProviderRef provider, int kind) {
        this.kind = kind;
        this.source = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                // The context is fetched per call, and a new holder is built each time.
                EntryContext tree = (EntryContext) source.get();
                return new StateHolder(tree);
            }
            default -> {
                EntryContext tree = (EntryContext) source.get();
                return new ChannelHub(tree);
            }
        }
    }
}
