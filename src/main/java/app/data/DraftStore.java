package app.data;

import storage.KeyValueStore;

/** Drafts the driver has not sent yet (AppComponent.storePixProvider, queryPresenter), kept in their preferences file. */
public final class DraftStore {
    public final KeyValueStore store;

    public DraftStore(KeyValueStore store) {
        this.store = store;
    }
}
