package app.query;

import app.data.SyncStore;

/** Answers queries from the app's data sources (AppComponent.queryHandler()). */
public final class QueryHandler {
    public final SyncStore store;

    public QueryHandler(SyncStore store) {
        this.store = store;
    }
}
