package app.orders2;

import core.AppContext;

/**
 * A dialog screen whose behaviour is set when it is made: whether it can be cancelled, whether back
 * dismisses it, and whether it blocks the screen under it (app.factory3.DeferredProvider kind 8).
 */
public class DialogScreen extends screen.DialogScreen {
    public final boolean cancelable;
    public final boolean dismissible;
    public final boolean blocking;

    public DialogScreen(AppContext appContext, boolean cancelable, boolean dismissible, boolean blocking) {
        super(appContext);
        this.cancelable = cancelable;
        this.dismissible = dismissible;
        this.blocking = blocking;
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public boolean isDismissible() {
        return dismissible;
    }

    @Override
    public boolean isBlocking() {
        return blocking;
    }
}
