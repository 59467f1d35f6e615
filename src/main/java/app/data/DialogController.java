package app.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputFilter;
import android.widget.EditText;

import app.urls.InputDialog;

import binding.DialogHost;
import binding.PresenterBase;

/**
 * The dialogs of a screen's view state (binding.DialogHost), which can also ask for a line of text
 * (app.urls.InputDialog): the submit button sends the dialog's event for the text entered, and is
 * enabled only while the text is one the dialog accepts.
 */
public class DialogController extends DialogHost {

    public DialogController(PresenterBase owner) {
        super(owner);
    }

    @Override
    public void show(Object dialog) {
        if (!(dialog instanceof InputDialog)) {
            super.show(dialog);
            return;
        }
        InputDialog input = (InputDialog) dialog;
        Activity activity = (Activity) owner.host.hostView();
        EditText field = new EditText(activity);
        field.setHint(input.hint);
        field.setSingleLine(true);
        if (input.maxLength > 0) {
            field.setFilters(new InputFilter[] {new InputFilter.LengthFilter(input.maxLength)});
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(input.message).setView(field);
        builder.setPositiveButton(input.submitText, (d, w) -> choose(() -> input.submit(field.getText().toString())));
        if (input.actionText != null) {
            builder.setNegativeButton(input.actionText, (d, w) -> choose(input.action));
        }
        dismiss();
        AlertDialog open = builder.show();
        android.widget.Button submit = open.getButton(AlertDialog.BUTTON_POSITIVE);
        if (submit != null) {
            submit.setEnabled(false);
        }
        field.addTextChangedListener((binding.AfterTextChange) text -> {
            String value = text.toString();
            if (submit != null) {
                submit.setEnabled(!value.isEmpty() && input.accepts(value));
            }
        });
        shown = open;
    }
}
