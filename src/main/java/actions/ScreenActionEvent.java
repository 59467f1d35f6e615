package actions;

import core.BaseEvent;

/** An event of the phone-code picker: a ScreenAction and what it carries (null when nothing). */
public final class ScreenActionEvent extends BaseEvent {
    public ScreenActionEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
