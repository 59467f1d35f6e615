package app.ui.command;

import presentation.ScreenEventBase;

/**
 * Adds no state; command and obj are forwarded unchanged to ScreenEventBase.
 */
public final class SelectionEvent extends ScreenEventBase {
    public SelectionEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
