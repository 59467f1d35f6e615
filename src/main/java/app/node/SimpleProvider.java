package app.node;

import app.di.ProviderRef;
import app.di2.AppComponent;
import app.provide.ScopedProvider;
import app.wiring.Binding;

/**
 * One binding of a parent component, read by slot: 0 its data sources (callbackSetProvider), 1 its
 * loader (requestStore), 2 its session, 3 its time source (routerProvider), 4 its main-thread
 * scheduler (signerProvider), 5 its screen context (retainedStateProvider), 6 its protocol registry
 * (protocolFactory), 7 its main handler (policySet), 8 its event tracker (trackerProvider), 9 the
 * registries' shared context (capsFilter). The parent's own scoping applies.
 */
public final class SimpleProvider extends ScopedProvider implements ProviderRef, Binding {
    public final int slot;

    public SimpleProvider(AppComponent parent, int slot) {
        super(parent);
        this.slot = slot;
    }

    @Override
    public Object get() {
        AppComponent parent = component;
        switch (slot) {
            case 0:
                return parent.callbackSetProvider.get();
            case 1:
                return parent.requestStore.get();
            case 2:
                return parent.sessionProvider.get();
            case 3:
                return parent.routerProvider.get();
            case 4:
                return parent.signerProvider.get();
            case 5:
                return parent.retainedStateProvider.get();
            case 6:
                return parent.protocolFactory.get();
            case 7:
                return parent.policySet.get();
            case 8:
                return parent.trackerProvider.get();
            case 9:
                return parent.capsFilter.get();
            default:
                throw new IllegalStateException("No parent binding in slot " + slot);
        }
    }
}
