package cache;

import app.orders2.PreordersViewModel;
import app.ui.command.PreorderCommand;

import io.reactivex.rxjava3.functions.Action;

/** Runs when a wait of a screen ends, chosen by kind. 8: the pre-orders screen hides its progress. */
public final class ProgressAction implements Action {
    public final PreordersViewModel model;
    public final int kind;

    public ProgressAction(PreordersViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {
        model.postCommandWithData(PreorderCommand.SHOW_PROGRESS, Boolean.FALSE);
    }
}
