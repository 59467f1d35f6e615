package inputs;

import selectors.Selected;
import selectors.Selections;

/** A text field with suggestions: each text picked or typed goes to selections; selected keeps the last. */
public class TextSelector {
    public final Selections<String> selections = new Selections<>();
    public final Selected<String> selected = new Selected<>();
}
