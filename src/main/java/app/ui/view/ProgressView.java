package app.ui.view;

import android.app.AlertDialog;
import android.widget.ProgressBar;

import app.progress.ProgressMessage;

import app.ui.model.ScreenModel;
import binding.ViewBinding;

import java.util.function.Function;

/**
 * A progress dialog over the screen while work runs: a spinner and the message; the user can't
 * close it, hide does.
 */
public class ProgressView extends ViewBinding {

    public AlertDialog dialog;

    public ProgressView(ScreenModel owner, Function selector) {
        super(owner.state, selector);
    }

    public void show(ProgressMessage message) {
        hide();
        android.content.Context context = view().getContext();
        dialog = new AlertDialog.Builder(context)
                .setMessage(message.text())
                .setView(new ProgressBar(context))
                .setCancelable(false)
                .show();
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
