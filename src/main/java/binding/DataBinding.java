package binding;

import java.util.function.Function;

/**
 * A data panel of the view state that is shown or hidden.
 */
public class DataBinding extends ViewBinding {

    public DataBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** The items the user picks in the list (a row clicked). */
    public final app.ui.common.ItemEvents itemClicks = new app.ui.common.ItemEvents();
    public java.util.List items = java.util.Collections.emptyList();

    /** Shows the rows, one per item (its text); a click on a row picks its item. */
    public void setValue(java.util.List items) {
        this.items = items == null ? java.util.Collections.emptyList() : new java.util.ArrayList(items);
        showRows(this.items, itemClicks, null);
    }
}
