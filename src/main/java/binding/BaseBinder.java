package binding;

import app.presentation.TextStyle;

/** A list-row binder; textStyle is how the row's title is toned. */
public abstract class BaseBinder {
    public final TextStyle textStyle;

    protected BaseBinder(TextStyle textStyle) {
        this.textStyle = textStyle == null ? TextStyle.NORMAL : textStyle;
    }
}
