package inputs;

import selectors.Selected;
import selectors.Selections;

/** A field whose value is picked from a set (a number, a date ...); selected keeps the last pick. */
public class ValueSelector {
    public final Selections<Object> selections = new Selections<>();
    public final Selected<Object> selected = new Selected<>();
}
