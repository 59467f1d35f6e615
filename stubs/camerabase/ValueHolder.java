// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): a value guarded by a lock.
package camerabase;

public final class ValueHolder {
    public final Object lock;
    private Object value;

    public ValueHolder(Object lock) {
        this.lock = lock;
    }

    public Object get() {
        synchronized (lock) {
            return value;
        }
    }

    public void set(Object value) {
        synchronized (lock) {
            this.value = value;
        }
    }
}
