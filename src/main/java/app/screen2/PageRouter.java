package app.screen2;

import android.app.Activity;

import app.sockets.SocketEvent;

import binding.PresenterBase;

import java.util.ArrayDeque;

import screens.LoadingDialog;

/**
 * Shows pages over the company page (HomeScreen.router): navigate puts one on top, back closes the
 * top one. The pages are blocking dialogs over the host activity.
 */
public final class PageRouter {

    public final PresenterBase owner;
    private final ArrayDeque<LoadingDialog> shown = new ArrayDeque<>();

    public PageRouter(PresenterBase owner) {
        this.owner = owner;
    }

    /** Shows the page over the screen; without a live host activity nothing is shown. */
    public void navigate(SocketEvent page) {
        Object host = owner.host.hostView();
        if (!(host instanceof Activity) || ((Activity) host).isFinishing()) {
            return;
        }
        Activity activity = (Activity) host;
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setCancelable(false);
        dialog.setMessage(page.message());
        dialog.show(activity);
        shown.push(dialog);
    }

    /** Closes the page shown last; with none shown nothing happens. */
    public void back() {
        LoadingDialog top = shown.poll();
        if (top != null) {
            top.dismiss();
        }
    }
}
