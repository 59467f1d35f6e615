package app.ui.command;

import presentation.ScreenEventBase;

/**
 * No color field; whatever obj holds is passed up unchanged.
 */
public final class ColorEvent extends ScreenEventBase {
    public ColorEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
