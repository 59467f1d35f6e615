package app.dialog;

import app.ui.action.ActionBinder;
import app.ui2.ButtonStyle;
import app.ui2.TransitionConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Builds a dialog with a title, a message, action buttons and a cancel button. The style counts
 * the buttons shown side by side; more go into a list.
 */
public final class DialogBuilder {

    public final int style;
    public String title;
    public String message;
    private final List<ActionBinder> buttons = new ArrayList<>();
    private final List<ActionBinder> extraButtons = new ArrayList<>();
    private ActionBinder cancelButton;

    public DialogBuilder(int style) {
        this.style = style;
    }

    public DialogBuilder addButton(Supplier action, String label) {
        buttons.add(new ActionBinder(action, new TransitionConfig(label, ButtonStyle.PRIMARY)));
        return this;
    }

    /** A button shown after the others, in the destructive style (removing the photo). */
    public DialogBuilder addExtraButton(Supplier action, String label) {
        extraButtons.add(new ActionBinder(action, new TransitionConfig(label, ButtonStyle.DESTRUCTIVE)));
        return this;
    }

    public DialogBuilder setCancelButton(Supplier action, String label) {
        cancelButton = new ActionBinder(action, new TransitionConfig(label, ButtonStyle.SECONDARY));
        return this;
    }

    public DialogSpec build() {
        return new DialogSpec(title, message, buttons, extraButtons, cancelButton);
    }
}
