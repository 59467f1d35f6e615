package views;

import android.widget.TextView;

import binding.PresenterBase;
import binding.ViewBinding;

import java.util.function.Function;

/** A binding whose widget is a text view: its value is the text shown. */
public class BaseTextBinding extends ViewBinding {

    public BaseTextBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Shows the text; null clears it. */
    public void setValue(CharSequence text) {
        ((TextView) view()).setText(text);
    }
}
