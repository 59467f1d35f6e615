package app.pending;

import app.store.ProfileStore;

/**
 * The profile document changes not yet taken from the backend's list, by document id
 * (app.ui2.TaskRunnable 1 to 3 change them). relay tells the observers of each change, updates
 * is the map itself (the same objects as ProfileStore.changes and profiles).
 */
public class PendingUpdates extends ProfileStore {
    public final Object relay = changes;
    public final Object updates = profiles;
}
