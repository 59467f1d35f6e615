package binding;

import java.util.function.Function;

/** A text field of the view state (a search, notes, name or license field). */
public class SearchFieldBinding extends views.EditableBinding {

    public SearchFieldBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
