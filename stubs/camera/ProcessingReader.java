// Stand-in for CameraX's ProcessingImageReader (androidx.camera core, an AAR on Google's Maven repository
// only): collects a capture's images into its bundle and runs its processor on them. Closing while a
// bundle is processed is finished by afterProcessing.
package camera;

public class ProcessingReader {
    public final Object lock = new Object();
    public final ImageBundle bundle = new ImageBundle();
    public final BundleProcessor processor;
    public boolean closed;
    public boolean processing;
    /** Runs once when the reader is closed and no processing is under way. */
    public Runnable onClosed;

    public ProcessingReader(BundleProcessor processor) {
        this.processor = processor;
    }

    /** Closes the reader now, or after the bundle being processed is done. */
    public void close() {
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
        }
        afterProcessing();
    }

    /** Finishes a pending close: drops the bundle's images and tells onClosed. */
    public void afterProcessing() {
        Runnable done;
        synchronized (lock) {
            if (!closed || processing) {
                return;
            }
            bundle.reset();
            done = onClosed;
            onClosed = null;
        }
        if (done != null) {
            done.run();
        }
    }
}
