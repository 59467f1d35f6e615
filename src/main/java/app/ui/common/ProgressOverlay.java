/*
 * Shows one non-cancelable dialog with the content's wait message on the host's activity until
 * hide dismisses it.
 */
package app.ui.common;

import android.app.Activity;
import android.app.AlertDialog;

import binding.PresenterBase;

/** The blocking progress of a screen: shown with its content (a wait message) until hidden. */
public final class ProgressOverlay {

    public final PresenterBase owner;
    public LoadingContent content;
    private AlertDialog dialog;

    public ProgressOverlay(PresenterBase owner) {
        this.owner = owner;
    }

    public void show(LoadingContent content) {
        this.content = content;
        Activity activity = (Activity) owner.host.hostView();
        // A show while a dialog is open only replaces content and keeps the shown message. Without
        // a live activity nothing is shown, and isShown stays false.
        if (dialog != null || activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity).setMessage(content.message(activity)).setCancelable(false).show();
    }

    public void hide() {
        content = null;
        AlertDialog open = dialog;
        // The field is cleared before dismissing, so a repeated hide does nothing.
        dialog = null;
        if (open != null) {
            open.dismiss();
        }
    }

    public boolean isShown() {
        return dialog != null;
    }
}
