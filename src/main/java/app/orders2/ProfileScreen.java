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
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.model.DocumentFieldType;
import app.model.Request2;
import app.network.ApiClient;
import app.scheduling.Scheduler;
import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;
import com.lanviren.taxi.driver.view.DriverPayoutDocumentsActivity;
import documents.DocumentsPageView;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The driver's profile documents (app.dispatch5.MainScreenFactory 20, the wallet's payout; the profile
 * page's documents row, app.account.AccountUpdate 0 in DocumentsActivity): the documents the backend keeps
 * (/driver/documents) and their images, edited through ImagePresenter's actions in the payout
 * documents page (documents.DocumentsPageView). Each change goes to the backend (/driver/document).
 */
public class ProfileScreen extends ImagePresenter {
    /** Whether the driver may change the documents; the factory opens the screen read-only. */
    public boolean editable = true;
    /** The gate of the screen's running requests (app.callbacks2.CallbackGate), or null. */
    public Object presenterHelper;

    public ProfileScreen(AppContext appContext) {
        super(appContext);
        this.imageManager = new BuildInfo(new DocumentStore(), new ProfileUpdater(new PendingUpdates(), this::upload));
        subscriptions.add(Single.fromCallable(() -> ApiClient.callAsDriver("driver/documents", new JSONObject()))
                .subscribeOn(Schedulers.io()).observeOn(Scheduler.mainThread())
                .subscribe(reply -> imageManager.onDocuments(documentsOf(reply)), errorHandler));
    }

    /** The backend's documents ({documents: [{id, type, regex, value}]}). */
    private static List<Request2> documentsOf(JSONObject reply) {
        JSONArray list = reply.optJSONArray("documents");
        List<Request2> documents = new ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            Request2 document = new Request2(DocumentFieldType.valueOf(item.optString("type", "TEXT")),
                    item.isNull("regex") ? null : item.optString("regex"));
            document.id = item.optString("id");
            document.value = item.isNull("value") ? null : item.optString("value");
            documents.add(document);
        }
        return documents;
    }

    private Completable upload(DocumentChange change) {
        return Completable.fromCallable(() -> ApiClient.callAsDriver("driver/document", new JSONObject()
                        .put("id", change.document.id).put("value", change.value == null ? JSONObject.NULL : change.value)))
                .subscribeOn(Schedulers.io()).observeOn(Scheduler.mainThread());
    }

    @Override
    public BoundView createView(ViewHost host) {
        return new DocumentsPageView((DriverPayoutDocumentsActivity) host.activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(DocumentEditEvent.SET_EDIT_MODE, editable);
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
