package dialogs;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when a page's dialog is dismissed: the manager forgets it. Kind 4 the SOS dialog, kind 2
 * the chat dialog.
 */
public final class DialogDismissal implements Action {
    public final DialogManager manager;
    public final int kind;

    public DialogDismissal(DialogManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.dismissed(manager.dismissing);
    }
}
