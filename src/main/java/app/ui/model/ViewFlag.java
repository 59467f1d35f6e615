package app.ui.model;

import java.util.function.Consumer;

/** One boolean property of a component (shown, focused): set applies it to the widget. */
public final class ViewFlag {

    private final Consumer<Boolean> apply;
    /** The flag last set, or null before the first set. */
    public Boolean value;

    public ViewFlag(Consumer<Boolean> apply) {
        this.apply = apply;
    }

    /** Applies the flag; null counts as false. */
    public void set(Boolean value) {
        this.value = value;
        apply.accept(Boolean.TRUE.equals(value));
    }
}
