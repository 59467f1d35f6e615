package binding;

import java.util.function.Function;

/** A widget property of a screen's view state; set(value) shows it (see ViewBinding.bind). */
public class PropertyBinding extends ViewBinding {
    public PropertyBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Shows the value: a Drawable as the image, an int[] {horizontal, vertical} as padding, anything else as text. */
    public void set(Object value) {
        if (value instanceof int[]) {
            int[] padding = (int[]) value;
            view().setPadding(padding[0], padding[1], padding[0], padding[1]);
            return;
        }
        bind(value);
    }

    public void setHint(String hint) {
        ((android.widget.TextView) view()).setHint(hint);
    }

    public void setInputType(int type) {
        ((android.widget.TextView) view()).setInputType(type);
    }
}
