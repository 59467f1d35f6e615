package binding;

import java.util.List;
import java.util.function.Function;

/** Rows of label and value shown in a block (a list widget). */
public class RowsBinding extends ListBinding {

    public RowsBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    @Override
    public void setValue(List rows) {
        setItems(rows);
    }
}
