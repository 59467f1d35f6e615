package app.tree;

import app.model.Location;
import app.model.Payload;
import app.registry.Registry;
import app.registry.RegistryEntry;
import app.registry.TrackedEntry;
import app.state.StateSnapshot;

/**
 * A registry of tree nodes keyed by id, each holding the known location of its key. Nodes are
 * shared: holders count themselves in the node's refCount. A node whose location was set stays
 * until the location is cleared; after that (or when it never had one) it goes as soon as no
 * holder refers to it.
 */
public abstract class TreeBase extends Registry {

    public TreeBase(int initialCapacity) {
        super(initialCapacity);
    }

    public abstract TreeNode createNode();

    public abstract void merge(TreeNode node, Payload lhs, Payload rhs);

    @Override
    public final RegistryEntry createEntry() {
        return createNode();
    }

    @Override
    public final void onChanged(RegistryEntry entry, StateSnapshot oldValue, StateSnapshot newValue) {
        merge((TreeNode) entry, (Payload) oldValue, (Payload) newValue);
    }

    /** Sets the location of key, creating its node when needed; the node is then kept. */
    public void updateLocation(Object key, Location location) {
        TrackedEntry node = (TrackedEntry) obtain(key);
        node.autoRemove = false;
        StateSnapshot oldValue = node.payload;
        node.payload = location;
        onChanged(node, oldValue, location);
    }

    /**
     * Clears the location of key. A node no holder refers to is dropped at once; otherwise it is
     * dropped when its last holder lets it go.
     */
    public void clearLocation(Object key) {
        TrackedEntry node = (TrackedEntry) find(key);
        if (node == null) {
            return;
        }
        StateSnapshot oldValue = node.payload;
        node.payload = null;
        node.autoRemove = true;
        if (node.refCount == 0L) {
            entries.remove(key);
        }
        onChanged(node, oldValue, null);
    }
}
