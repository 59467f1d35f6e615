package app.keys;

import app.bundle.BundleSource;

/** Loads from the data sources by key (AppComponent.loader()). */
public final class KeyedLoader {
    public final BundleSource source;

    public KeyedLoader(BundleSource source) {
        this.source = source;
    }
}
