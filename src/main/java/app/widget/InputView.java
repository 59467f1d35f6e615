package app.widget;

import android.widget.TextView;

import app.input.InputState;

/**
 * An input field of a form row: its text and its look (plain or error). The error look is the
 * field's activated state, which the field's background and text colours follow.
 */
public final class InputView {
    public final TextView field;
    public InputState state = InputState.NORMAL;

    public InputView(TextView field) {
        this.field = field;
    }

    /** Shows the text; the same text again leaves the field (and its cursor) as it is. */
    public void setText(CharSequence text) {
        CharSequence shown = field.getText();
        String wanted = text == null ? "" : text.toString();
        if (shown == null || !wanted.contentEquals(shown)) {
            field.setText(wanted);
        }
    }

    public void setState(InputState state) {
        this.state = state;
        field.setActivated(state == InputState.ERROR);
    }
}
