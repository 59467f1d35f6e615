package screens;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The blocking "please wait" dialog of a screen: a spinner with a message, shown while the screen
 * waits for the server. It is built on the first show and kept for the next ones.
 */
public class LoadingDialog {
    public final Activity owner;
    private boolean cancelable = true;
    private String message;
    private ProgressDialog dialog;

    public LoadingDialog(Activity owner) {
        this.owner = owner;
    }

    /** Whether Back (or a tap outside) hides the dialog. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void setMessage(String message) {
        this.message = message;
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    /** Shows the dialog over {@code activity}; nothing happens while that activity is finishing. */
    public void show(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null || dialog.getOwnerActivity() != activity) {
            ProgressDialog created = new ProgressDialog(activity);
            created.setOwnerActivity(activity);
            created.setIndeterminate(true);
            created.setCancelable(cancelable);
            created.setMessage(message);
            dialog = created;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
