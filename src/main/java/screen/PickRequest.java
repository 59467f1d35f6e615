package screen;

import app.wiring.ImageSource;

/** The image request an edit form is waiting for: its source, until the result comes back or it is cancelled. */
public final class PickRequest {
    public ImageSource source;
    private Runnable onCancelled;

    void start(ImageSource source, Runnable onCancelled) {
        this.source = source;
        this.onCancelled = onCancelled;
    }

    public boolean isPending() {
        return source != null;
    }

    /** Drops the pending request (no image will be taken from it) and tells whoever asked. */
    public void cancel() {
        Runnable callback = onCancelled;
        source = null;
        onCancelled = null;
        if (callback != null) {
            callback.run();
        }
    }

    /** The result arrived: the request is no longer pending. */
    public void finish() {
        source = null;
        onCancelled = null;
    }
}
