package app.orders2;

import android.app.Activity;
import android.app.AlertDialog;

import app.ui2.TransitionConfig;

import java.util.ArrayDeque;
import java.util.List;

import screen.DialogRequest;

/**
 * The dialogs of a screen (BaseScreen.dialogHost, LocationAwareScreen): dialogQueue shows the
 * requests one at a time over the activity the screen is shown in. A button's pick comes back to
 * the screen's onDialogResult under the request's tag with that button; closing the dialog
 * otherwise reports a null button. A request made while no activity shows the screen waits until
 * the next show.
 */
public final class DialogHost {
    public final BaseScreen screen;
    /** The queue the screens show their dialogs through (this host). */
    public final DialogHost dialogQueue = this;
    private final ArrayDeque<DialogRequest> pending = new ArrayDeque<>();
    private DialogRequest showing;

    public DialogHost(BaseScreen screen) {
        this.screen = screen;
    }

    /** Queues the dialog and shows it once the dialogs before it are closed. */
    public void show(DialogRequest request) {
        pending.add(request);
        showNext();
    }

    /** The dialog shown now, or null. */
    public DialogRequest current() {
        return showing;
    }

    /** Shows the first waiting request, unless one shows already or no activity shows the screen (BaseScreen.onStart asks again). */
    void showNext() {
        Activity activity = screen.viewHost != null ? screen.viewHost.activity : screen.host != null ? screen.host.activity : null;
        if (showing != null || pending.isEmpty() || activity == null) {
            return;
        }
        DialogRequest request = pending.poll();
        showing = request;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(request.title).setMessage(request.message);
        List buttons = request.buttons;
        TransitionConfig[] picked = new TransitionConfig[1];
        if (buttons != null && !buttons.isEmpty()) {
            TransitionConfig first = (TransitionConfig) buttons.get(0);
            builder.setPositiveButton(first.name, (dialog, which) -> picked[0] = first);
            if (buttons.size() > 1) {
                TransitionConfig second = (TransitionConfig) buttons.get(1);
                builder.setNegativeButton(second.name, (dialog, which) -> picked[0] = second);
            }
        }
        builder.setOnDismissListener(dialog -> {
            showing = null;
            screen.onDialogResult(request.tag, picked[0], null);
            showNext();
        });
        builder.show();
    }
}
