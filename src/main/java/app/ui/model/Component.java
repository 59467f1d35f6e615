package app.ui.model;

import app.ui.view.ValueView;

import binding.EnabledState;


import java.util.function.Function;

/**
 * A component of a screen model: a widget that shows a value and is shown or hidden, enabled or
 * disabled. An inactive component stays hidden whatever its visible flag says, until activated.
 */
public class Component extends ValueView {

    public final ViewFlag visible = new ViewFlag(this::applyVisible);
    public final EnabledState enabled = enabledState;
    /** Whether the component takes part in the screen; inactive ones are hidden. */
    public boolean active = true;

    public Component(ScreenModel owner, Function selector) {
        super(owner, selector);
    }

    public void setActive(boolean active) {
        this.active = active;
        applyVisible(active && !Boolean.FALSE.equals(visible.value));
    }

    private void applyVisible(Boolean shown) {
        setVisible(active && Boolean.TRUE.equals(shown));
    }
}
