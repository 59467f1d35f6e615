package widget;

import android.widget.TextView;

/**
 * A text on a screen's view: keeps the text it was given and shows it on its TextView when it has one.
 */
public class Label {
    public final TextView view;
    public CharSequence text;

    public Label(TextView view) {
        this.view = view;
    }

    public void setText(CharSequence text) {
        this.text = text;
        if (view != null) {
            view.setText(text);
        }
    }
}
