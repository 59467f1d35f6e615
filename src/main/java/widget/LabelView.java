package widget;

import binding.PresenterBase;
import binding.ViewBinding;

import java.util.function.Function;

/** A label or icon of an edit form; bind shows a text, an app.platform.Icon or a Drawable. */
public class LabelView extends ViewBinding {
    public LabelView(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    @Override
    public void bind(Object value) {
        super.bind(value instanceof app.platform.Icon ? ((app.platform.Icon) value).drawable : value);
    }
}
