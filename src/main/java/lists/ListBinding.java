package lists;

import binding.PresenterBase;
import binding.StateBinder;

import java.util.List;
import java.util.function.Function;

/**
 * A list of a screen's view state whose rows are filled by a renderer (ConfigurableScreen's guide
 * steps): set(items) shows the items, each row drawn by the renderer set with setRenderer (before set).
 */
public class ListBinding extends binding.ListBinding {
    /** Draws one row's item on the row; null draws nothing beyond the list's own row binder. */
    public StateBinder renderer;

    public ListBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    public void setRenderer(StateBinder renderer) {
        this.renderer = renderer;
        // Each row is a text view: the renderer fills the row's title and values, shown one a line.
        bindAll((row, item) -> {
            android.widget.TextView title = (android.widget.TextView) row;
            viewmodel.ItemViewModel shown = new viewmodel.ItemViewModel(title, new android.widget.TextView(row.getContext()),
                    new android.widget.TextView(row.getContext()));
            renderer.bindState(item, shown);
            for (android.widget.TextView value : new android.widget.TextView[] {shown.primary.view, shown.secondary.view}) {
                if (value.getText().length() > 0) {
                    title.append("\n" + value.getText());
                }
            }
        });
    }

    /** Shows the items in the order given. */
    public void set(List items) {
        setItems(items);
    }
}
