/*
 * Drives the payout documents page in DriverPayoutDocumentsActivity: reduce() takes the screen's
 * commands and redraws rows or opens pickers and dialogs, while taps and picked images go back as
 * events through the stream bind() returns. The activity's imagePicked callback is set on
 * subscribe and cleared on dispose. cameraPhoto carries the camera's target URI from OBTAIN_IMAGE
 * until the result arrives.
 */
package documents;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.actions.ActionKind;
import app.actions.UrlCodec;
import app.actions.UrlManager;
import app.platform.PhotoSource;
import app.profile.ProfileDocumentWrapper;
import app.ui.binding.BoundView;
import app.ui.contract.DocumentEditEvent;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPayoutDocumentsActivity;

import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.util.List;

import media.ImageSource;

/**
 * The documents page's view (app.orders2.ProfileScreen in DriverPayoutDocumentsActivity): a row per
 * document with whether it has an image; while editable, a tap adds an image (camera or gallery) or
 * replaces or removes the one there. The picked image (request 13) goes to the screen as a
 * PhotoSource.
 */
public final class DocumentsPageView implements BoundView {
    public final DriverPayoutDocumentsActivity activity;
    /**
     * A PublishSubject, so events emitted while nobody subscribes are lost.
     */
    private final PublishSubject<BaseEvent> events = PublishSubject.create();
    /**
     * False until SET_EDIT_MODE sets it; row taps do nothing while false.
     */
    private boolean editable;
    /** Where the camera writes the photo it takes. */
    private Uri cameraPhoto;

    public DocumentsPageView(DriverPayoutDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<BaseEvent> bind() {
        return events.doOnSubscribe(d -> activity.imagePicked = this::picked).doOnDispose(() -> activity.imagePicked = null);
    }

    private void picked(Uri uri) {
        // A Uri.EMPTY argument is replaced by cameraPhoto, the file cameraIntent() gave the
        // camera; a null result sends CANCEL instead of IMAGE_OBTAINED.
        Uri image = Uri.EMPTY.equals(uri) ? cameraPhoto : uri;
        events.onNext(image == null ? new UrlCodec(ActionKind.CANCEL, null)
                : new UrlCodec(ActionKind.IMAGE_OBTAINED, new PhotoSource(activity.getApplicationContext(), image)));
    }

    @Override
    public void reduce(BaseEvent command) {
        // command.type must be a DocumentEditEvent or the cast throws; the payload's type depends
        // on the case.
        switch ((DocumentEditEvent) command.type) {
            case SET_EDIT_MODE:
                editable = (Boolean) command.payload;
                break;
            case SHOW_DOCUMENTS: {
                ViewGroup list = activity.findViewById(R.id.payout_documents_list);
                list.removeAllViews();
                for (Object item : (List<?>) command.payload) {
                    ProfileDocumentWrapper document = (ProfileDocumentWrapper) item;
                    TextView row = new TextView(activity);
                    // For example, id A with an image and wrongValue true shows "A: image (not
                    // sent)".
                    row.setText(document.document.id + (document.value != null ? ": image" : ": no image") + (document.wrongValue ? " (not sent)" : ""));
                    row.setOnClickListener(v -> {
                        if (editable) {
                            // A document without an image asks to add one, one with an image asks
                            // to edit it; both carry the id and the current value.
                            events.onNext(new UrlCodec(document.value == null ? ActionKind.ADD_IMAGE : ActionKind.EDIT_IMAGE,
                                    new UrlManager(document.document.id, document.value)));
                        }
                    });
                    list.addView(row);
                }
                break;
            }
            case SHOW_OBTAIN_IMAGE_OPTIONS:
                new AlertDialog.Builder(activity)
                        .setItems(new String[] {"Take a photo", "Choose from gallery"},
                                (d, which) -> events.onNext(new UrlCodec(ActionKind.SELECT_IMAGE_SOURCE, ImageSource.values()[which])))
                        .show();
                break;
            case SHOW_EDIT_IMAGE_OPTIONS:
                if ((Boolean) command.payload) {
                    new AlertDialog.Builder(activity)
                            .setItems(new String[] {"Replace photo", "Remove photo"}, (d, which) -> {
                                if (which == 0) {
                                    // Replace reuses the obtain-options menu by reducing that
                                    // command here instead of sending an event.
                                    reduce(new UrlCodec(DocumentEditEvent.SHOW_OBTAIN_IMAGE_OPTIONS, null));
                                } else {
                                    events.onNext(new UrlCodec(ActionKind.DELETE_IMAGE, null));
                                }
                            })
                            .show();
                }
                break;
            case SHOW_PERMISSION_DECLINED:
                // Payload CAMERA picks the camera message; any other payload, null included, gets
                // the storage one.
                Toast.makeText(activity, command.payload == ImageSource.CAMERA ? R.string.text_camera_permission_message
                        : R.string.text_storage_permission_message, Toast.LENGTH_LONG).show();
                break;
            case OBTAIN_IMAGE:
                Intent intent = command.payload == ImageSource.CAMERA ? cameraIntent()
                        : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                // A null intent means the temp file could not be made; CANCEL is sent so the
                // screen still gets an answer.
                if (intent == null) {
                    events.onNext(new UrlCodec(ActionKind.CANCEL, null));
                } else {
                    activity.startActivityForResult(intent, 13);
                }
                break;
            default:
                break;
        }
    }

    /** The camera, writing its photo to a new temporary file (TMP_PHOTO_*.jpg) the app's file provider shares. */
    private Intent cameraIntent() {
        try {
            // createTempFile adds its own random part after the timestamp prefix, so names stay
            // distinct; the file lives in the cache dir.
            File photo = File.createTempFile("TMP_PHOTO_" + System.currentTimeMillis(), ".jpg", activity.getCacheDir());
            cameraPhoto = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        } catch (IOException e) {
            // Cleared so a later camera result can't resolve to an earlier file.
            cameraPhoto = null;
            Toast.makeText(activity, R.string.text_photo_file_failed, Toast.LENGTH_LONG).show();
            return null;
        }
        // EXTRA_OUTPUT makes the camera write the photo to the file, and the write-grant flag lets
        // it write through the content URI.
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraPhoto)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
