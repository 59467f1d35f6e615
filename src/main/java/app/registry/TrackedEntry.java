package app.registry;

/**
 * An entry that other entries refer to. refCount counts the holders that point at it; an entry
 * with autoRemove set is dropped from its registry when the last holder lets it go. A new entry
 * is kept by nothing but its holders, so autoRemove starts set.
 */
public abstract class TrackedEntry extends RegistryEntry {
    public long refCount;
    public boolean autoRemove = true;

    /** The entry's payload is its location; none is known while it is null. */
    public final boolean hasLocation() {
        return payload != null;
    }
}
