package screen;

import core.AppContext;

/**
 * A screen shown as a dialog over another one. Back closes it when it is dismissible, which by
 * default is when it is cancelable.
 */
public abstract class DialogScreen extends HostScreen {

    protected DialogScreen(AppContext appContext) {
        super(appContext);
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isDismissible() {
        return isCancelable();
    }

    /** A blocking dialog takes all input; the screen under it gets none while it is shown. */
    public boolean isBlocking() {
        return true;
    }

    public void onBackPressed() {
        if (isDismissible()) {
            close();
        }
    }
}
