package command;

import core.BaseEvent;

/**
 * What a presenter sends to its view: the same shape as the events the view sends to it (an enum
 * constant saying what to do and an optional payload). Each screen's command class only forwards its
 * two arguments here; the view's reduce reads type and payload.
 */
public abstract class Command extends BaseEvent {

    protected Command(Enum type, Object payload) {
        super(type, payload);
    }
}
