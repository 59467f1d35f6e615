package app.ui.command;

import presentation.ScreenEventBase;

/**
 * Only the class differs from ScreenEventBase; command and obj pass up unchanged.
 */
public final class FlagEvent extends ScreenEventBase {
    public FlagEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
