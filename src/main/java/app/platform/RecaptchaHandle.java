package app.platform;

import java.util.Collections;

import binding.DialogHost;

import dialogactions.DialogAction;

import dialogs.SelectionDialog;

/** Shows a message dialog (a title, which may be null, a message and one action) in a screen's dialogs. */
public final class RecaptchaHandle {

    private RecaptchaHandle() {
    }

    public static void showMessage(String title, String message, DialogAction action, DialogHost dialogs) {
        // The only action is also the one a cancel (back, outside touch) runs.
        dialogs.show(new SelectionDialog(null, title, message, null, Collections.singletonList(action), action));
    }
}
