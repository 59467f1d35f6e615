package app.orders2;

import app.changes.DocumentChange;
import app.documents.DocumentStore;
import app.image.presenter.ImagePresenter;
import app.imaging.BuildInfo;
import app.pending.PendingUpdates;
import app.ui.contract.DocumentEditEvent;
import app.updates.ProfileUpdater;

import core.AppContext;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * The driver's profile documents (app.dispatch5.MainScreenFactory 20): the document fields and
 * their images, edited through ImagePresenter's actions. Changes go to the backend through
 * documentUploader; until one is set they stay pending and the failure is logged.
 */
public class ProfileScreen extends ImagePresenter {
    /** Whether the driver may change the documents; the factory opens the screen read-only. */
    public boolean editable = true;
    /** The gate of the screen's running requests (app.callbacks2.CallbackGate), or null. */
    public Object presenterHelper;
    /** Uploads one document change (its document id and value) to the backend. */
    public Function<DocumentChange, Completable> documentUploader;

    public ProfileScreen(AppContext appContext) {
        super(appContext);
        this.imageManager = new BuildInfo(new DocumentStore(), new ProfileUpdater(new PendingUpdates(), this::upload));
    }

    private Completable upload(DocumentChange change) throws Throwable {
        Function<DocumentChange, Completable> uploader = this.documentUploader;
        if (uploader == null) {
            return Completable.error(new IllegalStateException("No document uploader for " + describe()));
        }
        return uploader.apply(change);
    }

    /** Sends a flag command to the view (e.g. ProfileCommand.SHOW_PROGRESS). */
    public void setFlag(Enum command, boolean value) {
        sendCommandWithArg(command, value);
    }

    /** Whether a request runs; the form takes no input meanwhile. */
    public void setBusy(boolean busy) {
        setProgress(busy);
    }

    @Override
    public void updateItems(List list) {
        dispatch(DocumentEditEvent.SHOW_DOCUMENTS, list);
    }

    /** An image can be edited (replaced or removed) when the screen is editable and the document is known. */
    @Override
    public boolean canEdit(String id) {
        return editable && imageManager != null && ((DocumentStore) imageManager.store).get(id) != null;
    }
}
