package views;

import android.app.Activity;
import android.app.ProgressDialog;

import binding.PresenterBase;

/** The blocking progress of a screen: a progress dialog with the model's text, shown over the host activity. */
public class ProgressOverlay {
    public final PresenterBase owner;
    private ProgressDialog dialog;

    public ProgressOverlay(PresenterBase owner) {
        this.owner = owner;
    }

    public void show(overlays.ProgressModel model) {
        if (dialog == null) {
            dialog = new ProgressDialog((Activity) owner.host.hostView());
            dialog.setCancelable(false);
        }
        dialog.setMessage(model.text());
        dialog.show();
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        return dialog != null;
    }
}
