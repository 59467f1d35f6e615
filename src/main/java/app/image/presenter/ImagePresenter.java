/*
 * Base screen for picking, editing and removing document images. onEvent switches on the
 * ActionKind of each UrlCodec event. Earlier events store the chosen imageId and imagePath, and
 * later ones use them to load an image or to queue a DocumentChange in the image manager's pending
 * updates, in most cases followed by a send through the updater. onStart combines the document
 * store's stream with the pending-update snapshot so the screen follows both. Subclasses supply
 * canEdit and updateItems, and imageManager must be set before onStart, onResume or events 6 to 9
 * run.
 */
package app.image.presenter;

import app.numberformat.SwitchSupplier;

import app.imaging.BuildInfo;

import app.model.Request2;

import app.ui2.TaskRunnable;

import media.ImageSource;
import screen.Screen;
import app.screen.SortScreen;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import app.updates.ProfileUpdater;

import app.loading.BaseContext;
import app.loading.Operation;

import app.dispatch3.TaskDispatcher;

import app.orders2.ProfileScreen;

import app.text.NonBlankText;

import app.util.TextUtils;

import app.ui.contract.DocumentEditEvent;

import app.wiring.PickerSource;

import core.AppContext;

import app.consumers.ConsumerTask;

import app.rx.observers.ConsumerObserver;

import io.reactivex.rxjava3.internal.functions.Functions;

import app.sources.RunnableSource;

import app.media.ImageData;

import app.documents.DocumentStore;

import app.logging.Logger;

import app.actions.ActionKind;
import app.actions.UrlCodec;
import app.actions.UrlManager;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import subjects.EventRelay;

import core.BaseEvent;

import app.changes.DocumentChange;

import app.pending.PendingUpdates;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class ImagePresenter extends Screen {

    public final BaseContext imageLoader;

    /**
     * Set by events 1 and 2 and read by events 6 and 7, so those act on the document picked or
     * edited last.
     */
    public String imageId;

    /**
     * Set only by event 2; event 5 normalizes it into the path to load.
     */
    public String imagePath;

    /**
     * Not assigned in this class. It supplies the document store, updater and logger the handlers
     * use, and a null value makes those handlers throw NullPointerException.
     */
    public BuildInfo imageManager;

    public ImagePresenter(AppContext slice) {
        super(slice);
        // The loader shares the screen's store and the services' loader, whose cancel() event 4
        // calls.
        this.imageLoader = new BaseContext(this.store, slice, this.services.loader);
        this.initializer = new SortScreen(21);
        this.initialize();
    }

    @Override
    public void onEvent(BaseEvent event) {
        // Any event that is not a UrlCodec throws ClassCastException here.
        final BaseEvent codecEvent = (UrlCodec) event;
        // Event kinds are matched by their position in ActionKind.
        final int kind = ((ActionKind) codecEvent.type).ordinal();
        final Object payload = codecEvent.payload;
        // Adding or reordering ActionKind constants shifts which case handles each kind.
        switch (kind) {
            case 0: {
                this.dismiss();
                break;
            }
            case 1: {
                this.imageId = ((UrlManager) payload).id;
                this.emit(DocumentEditEvent.SHOW_OBTAIN_IMAGE_OPTIONS);
                break;
            }
            case 2: {
                final String imageId = ((UrlManager) payload).id;
                this.imageId = imageId;
                this.imagePath = ((UrlManager) payload).path;
                // canEdit decides, for the stored id, the flag sent with the edit options.
                this.dispatch(DocumentEditEvent.SHOW_EDIT_IMAGE_OPTIONS, this.canEdit(imageId));
                break;
            }
            case 3: {
                final ImageSource source = (ImageSource) payload;
                // ImageSource ordinal 0 maps to the camera, and every other source maps to the
                // gallery.
                final PickerSource pickerSource = source.ordinal() != 0 ? PickerSource.GALLERY : PickerSource.CAMERA;
                // Grant runs an ImageActionTask with action 0, which obtains the image, and
                // decline runs one with action 1, which shows the decline message; the third
                // callback is left null.
                this.services.permissions().requestPermission(
                    pickerSource,
                    new ImageActionTask(this, source, 0),
                    null,
                    new ImageActionTask(this, source, 1)
                );
                break;
            }
            case 4: {
                this.services.loader.cancel();
                break;
            }
            case 5: {
                // Loads the path stored by the last edit event, after normalizing it.
                final NonBlankText normalize = NonBlankText.of(
                    TextUtils.normalize(this.imagePath));
                final BaseContext imageLoader = this.imageLoader;
                final BaseContext baseContext = imageLoader;
                final Disposable subscription = baseContext.load(
                    this, 
                    new SwitchSupplier(
                        12, 
                        imageLoader, 
                        normalize
                    ), 
                    new Operation(baseContext, 3)).build();
                final int length = 1;
                final Disposable[] elements = new Disposable[length];
                final int index = 0;
                final Disposable disposable = subscription;
                elements[index] = disposable;
                // addAll takes the one-element array as varargs; the subscription joins the
                // screen's other disposables.
                this.disposables.addAll(elements);
                break;
            }
            case 6: {
                final BuildInfo imageManager = this.imageManager;
                final String imageId = this.imageId;
                final ImageData imageData = (ImageData) payload;
                final Request2 request2 = ((DocumentStore) imageManager.store).get(imageId);
                // On IOException the error is logged and imageBytes stays null, so no change is
                // queued.
                String imageBytes = null;
                try {
                    imageBytes = imageData.readData();
                }
                catch (final IOException e) {
                    ((Logger) imageManager.logger).error("Error on getData from imageData.", e);
                }
                imageData.close();
                // A stored document for imageId and readable data are both needed; otherwise the
                // event does nothing beyond closing the data.
                if (request2 != null && imageBytes != null) {
                    final ProfileUpdater updater = (ProfileUpdater) imageManager.updater;
                    final DocumentChange change = new DocumentChange(request2);
                    change.value = imageBytes;
                    change.modified = true;
                    change.uploaded = false;
                    final PendingUpdates pending = updater.pending;
                    final TaskRunnable task = new TaskRunnable(3, pending, change);
                    // The pending-update task (TaskRunnable mode 3) runs first, and andThen
                    // subscribes to updater.send only after that task completes.
                    final Disposable disposable = RxJavaPlugins.onAssembly(new RunnableSource(task, 2))
                        .andThen(updater.send(change))
                        .subscribe();
                    updater.subscriptions.add(disposable);
                }
                break;
            }
            case 7: {
                final BuildInfo imageManager2 = this.imageManager;
                final String imageId2 = this.imageId;
                final Request2 request = ((DocumentStore) imageManager2.store).get(imageId2);
                if (request == null) {
                    break;
                }
                final ProfileUpdater updater = (ProfileUpdater) imageManager2.updater;
                final DocumentChange change = new DocumentChange(request);
                // Queues a change with a null value for the stored imageId, using the same
                // queue-then-send chain as event 6.
                change.value = null;
                change.modified = true;
                change.uploaded = false;
                final PendingUpdates pending = updater.pending;
                final TaskRunnable task = new TaskRunnable(3, pending, change);
                final Disposable disposable = RxJavaPlugins.onAssembly(new RunnableSource(task, 2))
                    .andThen(updater.send(change))
                    .subscribe();
                updater.subscriptions.add(disposable);
                break;
            }
            case 8: {
                // Unlike events 6 and 7, this one takes the id from the payload, not from imageId.
                final UrlManager target = (UrlManager) payload;
                final BuildInfo imageManager3 = this.imageManager;
                final String id = target.id;
                final Request2 getById = ((DocumentStore) imageManager3.store).get(id);
                if (getById == null) {
                    break;
                }
                // Works on a copy of the stored document, sets its value to the payload path and
                // only runs the pending task, with no send through the updater.
                final DocumentChange change = new DocumentChange(getById.copy());
                change.value = target.path;
                change.modified = true;
                change.uploaded = false;
                final ProfileUpdater updater = (ProfileUpdater) imageManager3.updater;
                final PendingUpdates pending = updater.pending;
                final TaskRunnable task = new TaskRunnable(3, pending, change);
                final Disposable disposable = RxJavaPlugins.onAssembly(new RunnableSource(task, 2)).subscribe();
                updater.subscriptions.add(disposable);
                break;
            }
            case 9: {
                // imageManager is never toggled for ProfileScreen subclasses; for any other
                // screen, event 9 disables it and onResume enables it again.
                if (!(this instanceof ProfileScreen)) {
                    this.imageManager.setEnabled(false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!(this instanceof ProfileScreen)) {
            this.imageManager.setEnabled(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final BuildInfo imageManager = this.imageManager;
        final Observable documents = ((DocumentStore) imageManager.store).observe();
        final PendingUpdates pending = ((ProfileUpdater) imageManager.updater).pending;
        // combineLatest emits only after both the document stream and the pending snapshot have
        // emitted, then again on each later item from either, merging the latest pair through
        // TaskDispatcher mode 6.
        final Observable combined = Observable.combineLatest(
            documents,
            ((EventRelay) pending.relay).snapshot((LinkedHashMap) pending.updates),
            new TaskDispatcher(imageManager, 6));
        final ConsumerTask onNext = new ConsumerTask(this, 3);
        // With ON_ERROR_MISSING, an upstream error goes to RxJavaPlugins.onError as an
        // OnErrorNotImplementedException, since there is no handler.
        final Consumer onError = Functions.ON_ERROR_MISSING;
        final ConsumerObserver subscription = new ConsumerObserver(onNext, onError);
        combined.subscribe(subscription);
        final int length = 1;
        final Disposable[] elements = new Disposable[length];
        final int index = 0;
        final Disposable disposable = subscription;
        elements[index] = disposable;
        this.disposables.addAll(elements);
    }

    public abstract void updateItems(final List list);

    /**
     * Receives the imageId from event 2, and its result is sent with SHOW_EDIT_IMAGE_OPTIONS.
     */
    public abstract boolean canEdit(final String s);
}
