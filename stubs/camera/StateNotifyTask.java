// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): kind 1 hands a TransformInfo to a transform listener.
package camera;

import camerabase.CallbackTask;

public final class StateNotifyTask implements Runnable {
    public final Object listener;
    public final Object value;
    public final int kind;

    public StateNotifyTask(Object listener, Object value, int kind) {
        this.listener = listener;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((CallbackTask) listener).accept(value);
        }
    }
}
