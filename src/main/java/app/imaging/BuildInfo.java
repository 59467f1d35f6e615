package app.imaging;

import app.documents.DocumentStore;
import app.logging.Logger;
import app.model.Request2;
import app.updates.ProfileUpdater;

import java.util.List;

/**
 * The documents and image updates of a document screen (ImagePresenter.imageManager): the
 * documents store, the updater that sends changes, and the log. While disabled (the screen has
 * handed over to the image picker or another screen) document lists from the backend are held
 * back, so the form does not change under the driver; enabling applies the latest one.
 */
public final class BuildInfo {
    public final Object store;
    public final Object updater;
    public final Object logger;
    private boolean enabled = true;
    private List<Request2> heldBack;

    public BuildInfo(DocumentStore store, ProfileUpdater updater) {
        this.store = store;
        this.updater = updater;
        this.logger = Logger.forClass(BuildInfo.class);
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        List<Request2> apply = null;
        synchronized (this) {
            this.enabled = enabled;
            if (enabled && heldBack != null) {
                apply = heldBack;
                heldBack = null;
            }
        }
        if (apply != null) {
            ((DocumentStore) store).setAll(apply);
        }
    }

    /** The backend's document list: applied at once while enabled, else kept for setEnabled(true). */
    public void onDocuments(List<Request2> documents) {
        synchronized (this) {
            if (!enabled) {
                heldBack = documents;
                return;
            }
        }
        ((DocumentStore) store).setAll(documents);
    }
}
