// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): an observer of a camera state with the executor it is told on; inactive entries are told nothing.
package camerabase;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import preview.StreamStateObserver;

public final class ObserverEntry {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final Object observer;

    public ObserverEntry(Executor executor, Object observer) {
        this.executor = executor;
        this.observer = observer;
    }

    /** Tells the observer of the state on its executor, if the entry is still active then. */
    public void deliver(Object state) {
        if (!active.get()) {
            return;
        }
        executor.execute(() -> {
            if (active.get() && observer instanceof StreamStateObserver) {
                ((StreamStateObserver) observer).onStateChanged(state);
            }
        });
    }
}
