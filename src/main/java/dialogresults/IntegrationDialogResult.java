package dialogresults;

import dialogs.DialogManager;

import io.reactivex.rxjava3.functions.Action;

/** Runs when the partner page dialog is dismissed (kind 4): the manager forgets it. */
public final class IntegrationDialogResult implements Action {
    public final DialogManager manager;
    public final int kind;

    public IntegrationDialogResult(DialogManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.dismissed(manager.dismissing);
    }
}
