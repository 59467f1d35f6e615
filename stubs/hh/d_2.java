// Stand-in for kotlinx.coroutines' MutexImpl (kotlinx.coroutines.sync, shrunk to hh.d_2): the
// owner slot and unlock(owner), which app.sync.CancellationHandler calls when a waiting lock is
// cancelled. The library keeps the class internal, so callers cannot be pointed at it.
package hh;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class d_2 {
    /** No owner: the lock is free or held without an owner. */
    public static final Object NO_OWNER = new Object();
    /** The owner slot of a mutex (MutexImpl.owner). */
    public static final AtomicReferenceFieldUpdater<d_2, Object> g =
            AtomicReferenceFieldUpdater.newUpdater(d_2.class, Object.class, "owner");

    public volatile Object owner = NO_OWNER;
    private boolean locked;

    public d_2(boolean locked) {
        this.locked = locked;
    }

    /** Takes the lock for owner when it is free (MutexImpl.tryLock). */
    public synchronized boolean tryLock(Object owner) {
        if (locked) {
            return false;
        }
        locked = true;
        g.set(this, owner);
        return true;
    }

    public synchronized boolean isLocked() {
        return locked;
    }

    /**
     * Releases the lock held by owner (MutexImpl.unlock); a null owner releases whoever holds it.
     * Releasing a free mutex, or one held by another owner, is an error.
     */
    public synchronized void e(Object owner) {
        if (!locked) {
            throw new IllegalStateException("This mutex is not locked");
        }
        Object current = g.get(this);
        if (owner != null && current != NO_OWNER && current != owner) {
            throw new IllegalStateException("This mutex is locked by " + current + ", but " + owner + " is expected");
        }
        g.set(this, NO_OWNER);
        locked = false;
    }
}
