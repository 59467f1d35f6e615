package app.dispatch;

import app.dialog.ActionInfo;
import app.ui.action.ActionBinder;
import app.ui.view.DialogView;

/** Shows messages in a screen's dialogs. */
public final class Dispatcher {

    private Dispatcher() {
    }

    /** A message dialog with one button; the title may be null. */
    public static void showMessage(String title, String message, ActionBinder button, DialogView dialogs) {
        dialogs.show(new ActionInfo(title, message, button));
    }
}
