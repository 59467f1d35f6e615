// Stand-in for the image-available callback of CameraX's AndroidImageReaderProxy (androidx.camera.core,
// shrunk to C.c_2): when the platform reader has an image, the proxy's listener is told on its executor,
// unless the listener was cleared meanwhile (the proxy's closed flag, read under its lock).
package C;

import android.media.ImageReader;

import app.location.ImageReaderProxy;

import java.util.concurrent.Executor;

public final class c_2 implements ImageReader.OnImageAvailableListener {
    private final ImageReaderProxy proxy;
    private final Executor executor;
    private final E.I_2 listener;

    public c_2(ImageReaderProxy proxy, Executor executor, E.I_2 listener) {
        this.proxy = proxy;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        synchronized (proxy.context) {
            if (proxy.closed) {
                return;
            }
        }
        executor.execute(() -> {
            synchronized (proxy.context) {
                if (proxy.closed) {
                    return;
                }
            }
            listener.a(proxy);
        });
    }
}
