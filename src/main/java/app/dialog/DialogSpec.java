package app.dialog;

import app.ui.action.ActionBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dialog to show: title and message (either may be null), its action buttons in order, extra
 * buttons shown after them, and the cancel button (or null).
 */
public class DialogSpec {

    public final String title;
    public final String message;
    public final List<ActionBinder> buttons;
    public final List<ActionBinder> extraButtons;
    public final ActionBinder cancelButton;

    public DialogSpec(String title, String message, List<ActionBinder> buttons, List<ActionBinder> extraButtons, ActionBinder cancelButton) {
        this.title = title;
        this.message = message;
        this.buttons = Collections.unmodifiableList(new ArrayList<>(buttons));
        this.extraButtons = Collections.unmodifiableList(new ArrayList<>(extraButtons));
        this.cancelButton = cancelButton;
    }

    /** The action buttons followed by the extra ones. */
    public List<ActionBinder> allButtons() {
        List<ActionBinder> all = new ArrayList<>(buttons);
        all.addAll(extraButtons);
        return all;
    }
}
