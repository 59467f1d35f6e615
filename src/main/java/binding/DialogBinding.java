package binding;

import android.app.Activity;
import android.app.AlertDialog;

import core.BaseEvent;

import dialogactions.ActionItem;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

/**
 * The dialogs of a screen's view state, shown over the host activity. A tap on an action closes
 * the dialog and sends the action's event on events (an action whose supplier gives no event only
 * closes it). One dialog is shown at a time.
 */
public class DialogBinding {

    public final PresenterBase owner;
    public final PublishSubject<BaseEvent> events = PublishSubject.create();
    /** The dialog shown now, or null. */
    public AlertDialog current;

    public DialogBinding(PresenterBase owner) {
        this.owner = owner;
    }

    public Activity activity() {
        return (Activity) owner.host.hostView();
    }

    /** Shows the dialog the builder describes, in place of the one shown so far. */
    public void show(AlertDialog.Builder builder) {
        dismiss();
        current = builder.show();
    }

    /** A dialog of a title (or null), a message (or null) and its actions, one button each. */
    public void show(String title, String message, List<ActionItem> actions, AlertDialog.Builder builder) {
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (actions.size() > 0) {
            builder.setPositiveButton(actions.get(0).label(), (dialog, which) -> send(actions.get(0)));
        }
        if (actions.size() > 1) {
            builder.setNeutralButton(actions.get(1).label(), (dialog, which) -> send(actions.get(1)));
        }
        if (actions.size() > 2) {
            builder.setNegativeButton(actions.get(2).label(), (dialog, which) -> send(actions.get(2)));
        }
        show(builder);
    }

    public void dismiss() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }

    /** Closes the dialog and sends the action's event, if it gives one. */
    public void send(ActionItem action) {
        current = null;
        Object event = action.action == null ? null : action.action.get();
        if (event instanceof BaseEvent) {
            events.onNext((BaseEvent) event);
        }
    }
}
