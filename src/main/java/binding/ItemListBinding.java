package binding;

import java.util.function.Function;

/** A list of the view state whose rows report to a listener (the credit history's rows). */
public class ItemListBinding extends ListBinding {
    /** What the rows report their clicks to, or null. */
    public Object listener;

    public ItemListBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }
}
