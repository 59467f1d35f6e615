package app.data;

import storage.KeyValueStore;

/** The driver's catalog data (AppComponent.storePixProvider), kept in its preferences file. */
public final class CatalogStore {
    public final KeyValueStore store;

    public CatalogStore(KeyValueStore store) {
        this.store = store;
    }
}
