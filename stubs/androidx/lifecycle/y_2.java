// Stand-in for AndroidX Lifecycle's LifecycleRegistry (androidx.lifecycle:lifecycle-runtime, shrunk to
// y_2): the lifecycle state of one owner, moved by the events it is handed.
package androidx.lifecycle;

public final class y_2 {
    /** The owner whose lifecycle this is. */
    public final z_2 owner;
    /** The last event handled, or null before the first. */
    private n_2 lastEvent;

    public y_2(z_2 owner) {
        this.owner = owner;
    }

    /** Moves the lifecycle by {@code event} (handleLifecycleEvent). */
    public void e(n_2 event) {
        if (lastEvent == n_2.ON_DESTROY) {
            throw new IllegalStateException("no event up from DESTROYED");
        }
        lastEvent = event;
    }
}
