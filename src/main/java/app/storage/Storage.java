package app.storage;

import storage.KeyValueStore;

/** The app's storage (AppComponent.storage()): its preferences file. */
public final class Storage {
    public final KeyValueStore store;

    public Storage(KeyValueStore store) {
        this.store = store;
    }
}
