// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package w;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import java.util.List;
import java.util.concurrent.Executor;

import H.h_2;
import Q5.o_2;

/**
 * Opens a capture session on a camera and reports it (SynchronizedCaptureSessionImpl): the future of
 * l() completes when the platform has configured the session, and f hears every event.
 */
public final class P_2 {
    public final Executor d;
    public N_2 f;
    public volatile CameraCaptureSession captureSession;
    private h_2 opening;

    public P_2(Executor executor) {
        this.d = executor;
    }

    /** Opens the session described by the configuration on the camera; fails without a camera. */
    public o_2 l(CameraDevice cameraDevice, y.l_2 configuration, List surfaces) {
        if (cameraDevice == null) {
            return new h_2(new IllegalStateException("No camera to open a session on"), 1);
        }
        h_2 future = new h_2(null, 0);
        synchronized (this) {
            opening = future;
        }
        try {
            cameraDevice.createCaptureSession(configuration.toPlatform());
        } catch (CameraAccessException | RuntimeException e) {
            future.setException(e);
        }
        return future;
    }

    void configured(CameraCaptureSession session) {
        captureSession = session;
        if (f != null) {
            f.onConfigured(this);
        }
        h_2 future;
        synchronized (this) {
            future = opening;
        }
        if (future != null) {
            future.set(null);
        }
    }

    void configureFailed(CameraCaptureSession session) {
        captureSession = session;
        if (f != null) {
            f.onConfigureFailed(this);
        }
        h_2 future;
        synchronized (this) {
            future = opening;
        }
        if (future != null) {
            future.setException(new IllegalStateException("Capture session configuration failed"));
        }
    }

    void closed(CameraCaptureSession session) {
        if (f != null) {
            f.onClosed(this);
        }
    }

    /** The sessions being created on the same camera (CaptureSessionRepository); one per opener unless shared. */
    public Repository b = new Repository();

    /** Stops opening (stop): the pending open is cancelled; true when one was pending. */
    public boolean p() {
        h_2 future;
        synchronized (this) {
            future = opening;
            opening = null;
        }
        return future != null && future.cancel(true);
    }

    /** Ends the session (finishClose): the platform session is closed and f is told. */
    public void m() {
        CameraCaptureSession session = captureSession;
        captureSession = null;
        if (session != null) {
            session.close();
            closed(session);
        }
    }

    /** CameraX's CaptureSessionRepository: the sessions being created (e), guarded by b. */
    public static final class Repository {
        public final Object b = new Object();
        public final java.util.LinkedHashSet<P_2> e = new java.util.LinkedHashSet<>();

        /** The sessions being created, oldest first (getCreatingCaptureSessions). */
        public java.util.ArrayList<P_2> r() {
            synchronized (b) {
                return new java.util.ArrayList<>(e);
            }
        }
    }
}
