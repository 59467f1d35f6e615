package views;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import widget.ViewWidget;

/**
 * Binds a text label of a screen; its value is the text shown.
 */
public class LabelView extends ViewWidget implements app.screens.ConnectionState {
    public LabelView(Activity activity, int id) {
        super(activity, id);
    }

    public LabelView(View view) {
        super(view);
    }

    /** Shows {@code text}; null clears it. */
    public void setText(String text) {
        ((TextView) view).setText(text);
    }

    /** The value must be a String or null. */
    public void setValue(Object value) {
        setText((String) value);
    }

    /** Shows the text in the colour of the tone. */
    public void setTone(tones.TextTone tone) {
        ((TextView) view).setTextColor(view.getContext().getColor(tone.colorRes));
    }
}
