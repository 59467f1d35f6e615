package dialogs;

import dialogactions.DialogAction;

import dialogbuttons.DialogButton;

import java.util.Collections;

/**
 * A dialog of a title, a message and one button; closing the dialog without the button counts as
 * the button.
 */
public final class MessageDialog {
    public final String title;
    public final String message;
    public final DialogButton button;

    public MessageDialog(String title, String message, DialogButton button) {
        this.title = title;
        this.message = message;
        this.button = button;
    }

    /** The same dialog as a selection dialog of one action (what binding.DialogHost shows). */
    public SelectionDialog toSelectionDialog() {
        DialogAction action = button;
        return new SelectionDialog(null, title, message, null, Collections.singletonList(action), action);
    }
}
