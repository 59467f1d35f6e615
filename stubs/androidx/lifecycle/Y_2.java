// Stand-in for AndroidX Lifecycle's ServiceLifecycleDispatcher.DispatchRunnable
// (androidx.lifecycle:lifecycle-service, shrunk to Y_2): hands one event to a registry, once.
package androidx.lifecycle;

public final class Y_2 implements Runnable {
    private final y_2 registry;
    private final n_2 event;
    private boolean wasExecuted;

    public Y_2(y_2 registry, n_2 event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!wasExecuted) {
            registry.e(event);
            wasExecuted = true;
        }
    }
}
