package binders;

import app.presentation.TextStyle;
import binding.BaseBinder;

/** Binds a settings row (title, switch, detail); the row itself is bound by TaskDispatcher.bind. */
public final class RowBinder extends BaseBinder {
    public RowBinder(TextStyle textStyle) {
        super(textStyle);
    }
}
