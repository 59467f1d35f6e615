// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only). Kind 8: a preview's transform listener (owner's target is the PreviewHost; a, b: camera, surface
// request); kind 9: the callback run when the preview surface is released (a: stream observer, b: camera).
package camerabase;

import camera.TransformInfo;
import camera2.CameraHandle;
import preview.PreviewHost;
import preview.StreamStateObserver;

public final class CallbackTask implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public CallbackTask(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public void accept(Object value) {
        PreviewHost host = (PreviewHost) Targets.of(owner);
        switch (kind) {
            case 8:
                host.transform.transformInfo = (TransformInfo) value;
                if (host.renderer != null) {
                    host.renderer.redraw();
                }
                break;
            case 9:
                StreamStateObserver observer = (StreamStateObserver) first;
                CameraHandle camera = (CameraHandle) second;
                synchronized (camera.stateObservable.observers) {
                    ObserverEntry entry = (ObserverEntry) camera.stateObservable.observers.remove(observer);
                    if (entry != null) {
                        entry.active.set(false);
                    }
                }
                host.activeStreamObserver.compareAndSet(observer, null);
                break;
            default:
                throw new IllegalStateException("Unknown callback kind " + kind);
        }
    }

    @Override
    public void run() {
        accept(null);
    }
}
