package binding;

import android.widget.TextView;

import java.util.function.Function;

/**
 * A text of the view state that may also be hidden or disabled.
 */
public class TextBinding2 extends ViewBinding implements fields.TextFieldBinding, widgets.LabelBinding, app.data.DataStream {

    public TextBinding2(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Shows the text; null clears it. */
    @Override
    public void setValue(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    public void setText(CharSequence text) {
        setValue(text);
    }
}
