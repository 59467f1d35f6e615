package app.ui.view;

import android.app.AlertDialog;
import android.content.Context;

import app.dialog.DialogSpec;
import app.ui.action.ActionBinder;

import app.ui.model.ScreenModel;
import binding.ViewBinding;

import core.BaseEvent;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.function.Function;

/**
 * Shows the screen's dialogs over the widget the selector picks (any widget of the screen gives
 * the context). A tap on a button closes the dialog and sends the button's event on events; a
 * button whose supplier gives no event only closes it.
 */
public class DialogView extends ViewBinding {

    public final PublishSubject<BaseEvent> events = PublishSubject.create();
    /** The dialog shown now, or null. */
    public AlertDialog current;

    public DialogView(ScreenModel owner, Function selector) {
        super(owner.state, selector);
    }

    public void show(DialogSpec spec) {
        dismiss();
        Context context = view().getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (spec.title != null) {
            builder.setTitle(spec.title);
        }
        List<ActionBinder> buttons = spec.allButtons();
        if (buttons.size() > 2) {
            // Too many for the button row: they become a list under the title.
            String[] labels = new String[buttons.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = buttons.get(i).label();
            }
            builder.setItems(labels, (dialog, which) -> send(buttons.get(which)));
        } else {
            if (spec.message != null) {
                builder.setMessage(spec.message);
            }
            if (buttons.size() > 0) {
                builder.setPositiveButton(buttons.get(0).label(), (dialog, which) -> send(buttons.get(0)));
            }
            if (buttons.size() > 1) {
                builder.setNeutralButton(buttons.get(1).label(), (dialog, which) -> send(buttons.get(1)));
            }
        }
        if (spec.cancelButton != null) {
            builder.setNegativeButton(spec.cancelButton.label(), (dialog, which) -> send(spec.cancelButton));
        }
        current = builder.show();
    }

    public void dismiss() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }

    private void send(ActionBinder button) {
        current = null;
        Object event = button.action == null ? null : button.action.get();
        if (event instanceof BaseEvent) {
            events.onNext((BaseEvent) event);
        }
    }
}
