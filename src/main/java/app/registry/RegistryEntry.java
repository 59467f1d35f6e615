package app.registry;

import app.state.StateSnapshot;

/**
 * One keyed entry of a Registry. The registry sets the key when it creates the entry and the
 * payload each time a new snapshot is put under that key.
 */
public abstract class RegistryEntry {
    public Object key;
    public StateSnapshot payload;
}
