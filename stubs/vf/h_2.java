// Stand-in for a CameraX task (androidx.camera.camera2, shrunk to vf.h_2): tells a session's error
// listener that its surfaces must be reset.
package vf;

public final class h_2 implements Runnable {
    private final C.B_2 listener;
    private final E.a0_2 sessionConfig;

    public h_2(C.B_2 listener, E.a0_2 sessionConfig) {
        this.listener = listener;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public void run() {
        listener.a(sessionConfig, 0);
    }
}
