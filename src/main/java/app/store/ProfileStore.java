package app.store;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import subjects.EventRelay;

/**
 * The profile's documents by id, in the order they were first stored (app.profile
 * ProfileDocumentWrapper each); TaskRunnable 1 to 3 change them. notifyChanged() tells the
 * observers of changes, handing them the live values.
 */
public class ProfileStore {
    public final Map profiles = new LinkedHashMap();
    public final EventRelay changes = new EventRelay();

    public final void notifyChanged() {
        Collection values = profiles.values();
        changes.emit(values);
    }
}
