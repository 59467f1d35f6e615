package views;

import android.view.View;

import widget.ViewWidget;

/**
 * Binds a part of a list row (a group or a badge) that the binder shows or hides.
 */
public class VisibleView extends ViewWidget {
    /** The view with {@code id} inside {@code row}. */
    public VisibleView(View row, int id) {
        super(row, id, 0);
    }
}
