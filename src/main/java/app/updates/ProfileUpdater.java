package app.updates;

import app.changes.DocumentChange;
import app.logging.Logger;
import app.pending.PendingUpdates;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Sends the profile's document changes to the backend. Changes wait in pending until sent; the
 * sends run in subscriptions, which live as long as the updater.
 */
public final class ProfileUpdater {
    private static final Logger log = Logger.forClass(ProfileUpdater.class);

    public final PendingUpdates pending;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /** Uploads one change (its document id and value); completes when the backend took it. */
    private final Function<DocumentChange, Completable> upload;

    public ProfileUpdater(PendingUpdates pending, Function<DocumentChange, Completable> upload) {
        this.pending = pending;
        this.upload = upload;
    }

    /**
     * Uploads the change. When the backend took it, the change is marked uploaded and the pending
     * observers are told; a failed upload is logged and the change stays pending (not uploaded),
     * so the completable itself never fails.
     */
    public Completable send(DocumentChange change) {
        return Completable.defer(() -> upload.apply(change))
            .doOnComplete(() -> {
                change.uploaded = true;
                change.pending = false;
                pending.notifyChanged();
            })
            .doOnError(error -> {
                change.wrongValue = true;
                log.error("Error on sending the document " + change.document.id, error);
                pending.notifyChanged();
            })
            .onErrorComplete();
    }

    /** Ends the sends still running. */
    public void dispose() {
        subscriptions.dispose();
    }
}
