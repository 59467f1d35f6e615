/*
 * Builds an AlertDialog for a selection request with an optional icon, the note added to the
 * message and an optional cancel button, then hands it to the inherited show with the title and
 * actions.
 */
package widget;

import android.app.AlertDialog;

import binding.DialogBinding;
import binding.PresenterBase;

import dialogactions.ActionItem;

import java.util.List;

import selection.SelectionDialogRequest;

/** The dialogs of a screen, with the selection dialog (an image, a text and actions to pick). */
public class DialogWidget extends DialogBinding {

    public DialogWidget(PresenterBase owner) {
        super(owner);
    }

    public void showDialog(SelectionDialogRequest request) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity());
        if (request.image != null && request.image.drawable != null) {
            builder.setIcon(request.image.drawable);
        }
        // A note follows the message after a blank line, so message "A" with note "B" reads
        // "A\n\nB".
        String message = request.note == null ? request.message : request.message + "\n\n" + request.note;
        // A cancel action that is not an ActionItem gets no negative button.
        if (request.cancelAction instanceof ActionItem) {
            ActionItem cancel = (ActionItem) request.cancelAction;
            builder.setNegativeButton(cancel.button.name, (dialog, which) -> send(cancel));
        }
        show(request.title, message, (List<ActionItem>) request.actions, builder);
    }
}
