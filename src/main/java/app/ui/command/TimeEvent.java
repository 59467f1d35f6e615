package app.ui.command;

import presentation.ScreenEventBase;

/**
 * Holds no time value itself; command and obj go to ScreenEventBase.
 */
public final class TimeEvent extends ScreenEventBase {
    public TimeEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
