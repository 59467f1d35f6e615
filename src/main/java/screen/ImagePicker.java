package screen;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import app.wiring.ImageSource;

/**
 * Lets an edit form's image be taken or picked: when the activity the form is shown in can start the
 * camera or the gallery, the request becomes pending (pickRequest) and the form's view starts it
 * (navactions.CommandNavigation 12); the request stays pending until the activity hands the result
 * back (finish) or the form cancels it.
 */
public final class ImagePicker {
    public final PickRequest pickRequest;
    /** The activity showing the form now, or null. */
    public final java.util.function.Supplier<Activity> activity;

    public ImagePicker(PickRequest pickRequest, java.util.function.Supplier<Activity> activity) {
        this.pickRequest = pickRequest;
        this.activity = activity;
    }

    /**
     * Readies the source's picker. onStarted runs when the picker may start (the view starts it);
     * onDeclined runs when it can not (no activity shown, or no app that can take or pick images). onCancelled runs when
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
        if (onStarted != null) {
            onStarted.run();
        }
    }
}
