package binding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import core.BaseEvent;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.function.Supplier;

/**
 * Shows the dialogs of a screen in its host activity: action sheets (sheets.ActionSheetModel),
 * selection dialogs and info dialogs. The event a chosen action supplies goes to results (a
 * supplier giving null only closes the dialog), which the screen's view merges into its events.
 * A dialog built by the screen itself (show(builder)) replaces the one shown; a tap on one of its
 * actions closes it and sends the action's event.
 */
public class DialogHost {

    public final PresenterBase owner;
    /** The events of the actions chosen in this host's dialogs. */
    public final PublishSubject<BaseEvent> results = PublishSubject.create();
    /** The dialog shown now, or null. */
    public Dialog shown;

    public DialogHost(PresenterBase owner) {
        this.owner = owner;
    }

    public Activity activity() {
        return (Activity) owner.host.hostView();
    }

    /** Shows the dialog the builder describes, in place of the one shown so far. */
    public void show(AlertDialog.Builder builder) {
        dismiss();
        shown = builder.show();
    }

    /** A dialog of a title (or null), a message (or null) and its actions, one button each. */
    public void show(String title, String message, List<? extends dialogactions.DialogAction> actions, AlertDialog.Builder builder) {
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (actions.size() > 0) {
            builder.setPositiveButton(actions.get(0).button.name, (dialog, which) -> send(actions.get(0)));
        }
        if (actions.size() > 1) {
            builder.setNeutralButton(actions.get(1).button.name, (dialog, which) -> send(actions.get(1)));
        }
        if (actions.size() > 2) {
            builder.setNegativeButton(actions.get(2).button.name, (dialog, which) -> send(actions.get(2)));
        }
        show(builder);
    }

    /** Closes the dialog shown now, if any. */
    public void dismiss() {
        if (shown != null) {
            shown.dismiss();
            shown = null;
        }
    }

    /** Closes the dialog and sends the action's event, if it gives one. */
    public void send(dialogactions.DialogAction action) {
        shown = null;
        choose(action.action);
    }

    /** Sends the event the supplier gives, if any. */
    public void choose(Supplier action) {
        Object event = action == null ? null : action.get();
        if (event instanceof BaseEvent) {
            results.onNext((BaseEvent) event);
        }
    }

    /** Shows the dialog (an action sheet, selection or info dialog) in the host activity. */
    public void show(Object dialog) {
        if (dialog instanceof dialogs.MessageDialog) {
            dialog = ((dialogs.MessageDialog) dialog).toSelectionDialog();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity());
        if (dialog instanceof sheets.ActionSheetModel) {
            sheets.ActionSheetModel sheet = (sheets.ActionSheetModel) dialog;
            builder.setTitle(sheet.title).setMessage(sheet.message);
            List<sheets.ActionSheetModel.Option> options = sheet.options;
            sheets.ActionSheetModel.Option cancel = null;
            java.util.ArrayList<sheets.ActionSheetModel.Option> shown = new java.util.ArrayList<>();
            for (sheets.ActionSheetModel.Option option : options) {
                if (option.role == sheets.ActionSheetModel.ROLE_CANCEL) {
                    cancel = option;
                } else {
                    shown.add(option);
                }
            }
            if (sheet.message == null) {
                String[] labels = new String[shown.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = shown.get(i).label;
                }
                builder.setItems(labels, (d, which) -> choose(shown.get(which).event));
            } else {
                // A sheet with a message shows its first two options as buttons.
                if (shown.size() > 0) {
                    builder.setPositiveButton(shown.get(0).label, (d, w) -> choose(shown.get(0).event));
                }
                if (shown.size() > 1) {
                    builder.setNeutralButton(shown.get(1).label, (d, w) -> choose(shown.get(1).event));
                }
            }
            if (cancel != null) {
                sheets.ActionSheetModel.Option cancelOption = cancel;
                builder.setNegativeButton(cancel.label, (d, w) -> choose(cancelOption.event));
                builder.setOnCancelListener(d -> choose(cancelOption.event));
            }
        } else if (dialog instanceof dialogs.SelectionDialog) {
            dialogs.SelectionDialog selection = (dialogs.SelectionDialog) dialog;
            builder.setIcon(selection.icon).setTitle(selection.title).setMessage(selection.message);
            List<dialogactions.DialogAction> actions = selection.actions;
            dialogactions.DialogAction first = actions.get(0);
            builder.setPositiveButton(first.button.name, (d, w) -> choose(first.action));
            if (actions.size() > 1) {
                dialogactions.DialogAction second = actions.get(1);
                builder.setNegativeButton(second.button.name, (d, w) -> choose(second.action));
            }
            if (selection.cancelAction != null) {
                builder.setOnCancelListener(d -> choose(selection.cancelAction.action));
            }
        } else if (dialog instanceof dialogs.InfoDialog) {
            dialogs.InfoDialog info = (dialogs.InfoDialog) dialog;
            builder.setIcon(info.icon).setTitle(info.title).setMessage(info.message);
            builder.setPositiveButton(info.actionText, (d, w) -> choose(info.action));
            if (info.footnote != null) {
                builder.setNegativeButton(info.footnote, null);
            }
        } else {
            throw new IllegalArgumentException("Not a dialog: " + dialog);
        }
        show(builder);
    }
}
