package app.ui.command;

import presentation.ScreenEventBase;

/**
 * Passes command and obj straight to ScreenEventBase; accepts any enum constant.
 */
public final class ObjectEvent extends ScreenEventBase {
    public ObjectEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
