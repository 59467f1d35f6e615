package factory;

import core.BaseEvent;

/** A command a screen sends its view: a command type and its argument. */
public final class ScreenCommand extends BaseEvent {
    public ScreenCommand(Enum type, Object arg) {
        super(type, arg);
    }
}
