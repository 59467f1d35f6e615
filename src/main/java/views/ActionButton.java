package views;

import android.view.View;
import android.widget.TextView;

import widget.ViewWidget;

/**
 * Binds a button of a list row: its text and what a tap does.
 */
public class ActionButton extends ViewWidget {
    /** The button with {@code id} inside {@code row}. */
    public ActionButton(View row, int id) {
        super(row, id, 0);
    }

    public void setText(String text) {
        ((TextView) view).setText(text);
    }

    /** A tap runs {@code action} from now on; null takes the taps away. */
    public void setOnClick(Runnable action) {
        view.setOnClickListener(action == null ? null : v -> action.run());
    }
}
