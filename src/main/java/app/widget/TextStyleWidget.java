package app.widget;

import android.app.Activity;

import app.presentation.TextStyle;
import widget.ViewWidget;

/**
 * Binds a text view whose value is the tone of its text; subclasses apply the tone.
 */
public abstract class TextStyleWidget extends ViewWidget {
    public TextStyleWidget(Activity activity, int id) {
        super(activity, id);
    }

    public abstract void applyStyle(TextStyle style);

    /** The value must be a TextStyle. */
    public void setValue(Object value) {
        applyStyle((TextStyle) value);
    }
}
