// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): after an observer was (re)registered, the old entry stops and the new one hears the current state.
package camerabase;

import camera2.CameraHandle;

public final class ObserverSwapTask implements Runnable {
    public final Object observable;
    public final ObserverEntry previous;
    public final ObserverEntry entry;
    public final int kind;

    public ObserverSwapTask(Object observable, ObserverEntry previous, ObserverEntry entry, int kind) {
        this.observable = observable;
        this.previous = previous;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (previous != null) {
            previous.active.set(false);
        }
        if (kind == 1 && entry != null) {
            entry.deliver(((CameraHandle.StateObservable) observable).state);
        }
    }
}
