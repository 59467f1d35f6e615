package app.ui.command;

import presentation.ScreenEventBase;

/**
 * No extra fields; the obj payload type is not checked here.
 */
public final class TextEvent extends ScreenEventBase {
    public TextEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
