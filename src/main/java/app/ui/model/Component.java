package app.ui.model;

import app.ui.view.ValueView;

import binding.EnabledState;


import java.util.function.Function;

/**
 * A component of a screen model: a widget that shows a value and is shown or hidden, enabled or
 * disabled. An inactive component starts hidden, until its visible flag shows it.
 */
public class Component extends ValueView {

    public final ViewFlag visible = new ViewFlag(this::applyVisible);
    public final EnabledState enabled = enabledState;
    /** Whether the component is shown from the start; an inactive one waits for its visible flag. */
    public boolean active = true;

    public Component(ScreenModel owner, Function selector) {
        super(owner, selector);
    }

    public void setActive(boolean active) {
        this.active = active;
        applyVisible(active && !Boolean.FALSE.equals(visible.value));
    }

    private void applyVisible(Boolean shown) {
        setVisible(Boolean.TRUE.equals(shown));
    }
}
