package lists;

import binding.PresenterBase;
import binding.StateBinder;

import java.util.List;
import java.util.function.Function;

/**
 * A list of a screen's view state whose rows are filled by a renderer (ConfigurableScreen's guide
 * steps): set(items) shows the items, each row drawn by the renderer set with setRenderer.
 */
public class ListBinding extends binding.ListBinding {
    /** Draws one row's item on the row; null draws nothing beyond the list's own row binder. */
    public StateBinder renderer;

    public ListBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    public void setRenderer(StateBinder renderer) {
        this.renderer = renderer;
    }

    /** Shows the items in the order given. */
    public void set(List items) {
        setItems(items);
    }
}
