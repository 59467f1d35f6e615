package app.keys;

import app.bundle.BundleSource;
import app.remote.RemoteProvider;
import app.wiring.Binding;

/** The data source kept under key in the BundleSource its source provides (app.data.SyncStore). */
public final class KeyProvider implements RemoteProvider, Binding {
    public final Binding source;
    public final int key;

    public KeyProvider(Binding source, int key) {
        this.source = source;
        this.key = key;
    }

    @Override
    public Object get() {
        return ((BundleSource) source.get()).get(key);
    }
}
