package pickers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import java.util.function.Consumer;

import app.imagepicker.ImageShape;
import loading.LoadingState;

/**
 * The photo picker of an editing screen: it keeps the crop the screen wants (width x height in
 * pixels, and the shape), and shows the choice of source in the state the presenter sets. The
 * driver's choice goes to {@link #consumer} as a {@link Choice}; a dismissed dialog gives
 * {@link Choice#CANCEL}.
 */
public class DialogController {

    /** What the driver picked in the dialog. */
    public enum Choice {
        CAMERA,
        GALLERY,
        REMOVE,
        CANCEL
    }

    public final Activity activity;
    public final int cropWidth;
    public final int cropHeight;
    public final ImageShape shape;
    /** Gets each choice; set by the screen once it is created, null before. */
    public Consumer<Object> consumer;
    /** The state shown now. */
    public LoadingState state = LoadingState.HIDDEN;
    private Dialog dialog;

    public DialogController(Activity activity, int cropWidth, int cropHeight, ImageShape shape) {
        this.activity = activity;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.shape = shape;
    }

    /** Shows {@code newState}: an open dialog is closed first; a null state hides the picker. */
    public void update(LoadingState newState) {
        LoadingState target = newState == null ? LoadingState.HIDDEN : newState;
        if (target == state && (dialog != null) == target.isShown()) {
            return;
        }
        state = target;
        dismiss();
        if (!target.isShown() || activity.isFinishing()) {
            return;
        }
        final Choice[] choices = target.canRemove()
                ? new Choice[] {Choice.CAMERA, Choice.GALLERY, Choice.REMOVE}
                : new Choice[] {Choice.CAMERA, Choice.GALLERY};
        String[] labels = new String[choices.length];
        for (int i = 0; i < choices.length; i++) {
            labels[i] = label(choices[i]);
        }
        AlertDialog shown = new AlertDialog.Builder(activity)
                .setItems(labels, (d, which) -> deliver(choices[which]))
                .setOnCancelListener(d -> deliver(Choice.CANCEL))
                .create();
        dialog = shown;
        shown.show();
    }

    /** Whether the picker dialog is on screen. */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void deliver(Choice choice) {
        dialog = null;
        state = LoadingState.HIDDEN;
        Consumer<Object> target = consumer;
        if (target != null) {
            target.accept(choice);
        }
    }

    private void dismiss() {
        Dialog open = dialog;
        dialog = null;
        if (open != null) {
            open.dismiss();
        }
    }

    private static String label(Choice choice) {
        switch (choice) {
            case CAMERA:
                return "Take a photo";
            case GALLERY:
                return "Choose from gallery";
            default:
                return "Remove photo";
        }
    }
}
