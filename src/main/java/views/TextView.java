package views;

import android.view.View;

import widget.ViewWidget;

/**
 * Binds a text view of a list row.
 */
public class TextView extends ViewWidget {
    /** The text view with {@code id} inside {@code row}. */
    public TextView(View row, int id) {
        super(row, id, 0);
    }

    /** Shows {@code text}; null clears it. */
    public void setText(String text) {
        ((android.widget.TextView) view).setText(text);
    }
}
