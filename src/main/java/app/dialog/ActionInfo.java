package app.dialog;

import app.ui.action.ActionBinder;

import java.util.Collections;

/** A message dialog with one button: title (may be null), message and the button. */
public final class ActionInfo extends DialogSpec {

    public ActionInfo(String title, String message, ActionBinder button) {
        super(title, message, Collections.singletonList(button), Collections.emptyList(), null);
    }
}
