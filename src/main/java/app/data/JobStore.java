package app.data;

import storage.KeyValueStore;

/** The driver's jobs (AppComponent.storePixProvider), kept in their preferences file. */
public final class JobStore {
    public final KeyValueStore store;

    public JobStore(KeyValueStore store) {
        this.store = store;
    }
}
