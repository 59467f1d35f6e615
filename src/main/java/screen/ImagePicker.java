package screen;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import app.wiring.ImageSource;

/**
 * Starts the camera or the gallery for an edit form's image, from the activity the form is shown in.
 * The request stays pending (pickRequest) until the activity hands the result back (finish) or the
 * form cancels it.
 */
public final class ImagePicker {
    /** The request code the showing activity gets back in onActivityResult. */
    public static final int REQUEST_CODE = 0x1a6e;

    public final PickRequest pickRequest;
    /** The activity showing the form now, or null. */
    public final java.util.function.Supplier<Activity> activity;

    public ImagePicker(PickRequest pickRequest, java.util.function.Supplier<Activity> activity) {
        this.pickRequest = pickRequest;
        this.activity = activity;
    }

    /**
     * Opens the source's picker. onStarted runs when the picker was started; onDeclined runs when it
     * could not be (no activity shown, or no app that can take or pick images). onCancelled runs when
     * the request is cancelled; it may be null.
     */
    public void pick(ImageSource source, Runnable onStarted, Runnable onCancelled, Runnable onDeclined) {
        Activity activity = this.activity.get();
        Intent intent = source == ImageSource.CAMERA
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (activity == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            if (onDeclined != null) {
                onDeclined.run();
            }
            return;
        }
        pickRequest.start(source, onCancelled);
        activity.startActivityForResult(intent, REQUEST_CODE);
        if (onStarted != null) {
            onStarted.run();
        }
    }
}
