package alerts;

import binding.DialogHost;

import dialogactions.DialogAction;

import java.util.Collections;

/** Shows a plain alert: a title (or none), a message and one action. */
public final class Alerts {

    private Alerts() {
    }

    public static void show(String title, String message, DialogAction action, DialogHost host) {
        host.show(new dialogs.SelectionDialog(null, title, message, null, Collections.singletonList(action), action));
    }

    /** The same alert with a dialog button, shown where the view model shows its dialogs. */
    public static void show(String title, String message, dialogbuttons.DialogButton button, bindings.DialogBinding host) {
        host.show(new dialogs.SelectionDialog(null, title, message, null, Collections.singletonList(button), button));
    }
}
