package commands;

import core.BaseEvent;

/** A command of the compact offer view: one CompactOfferCommand and its data. */
public final class CompactCommandEvent extends BaseEvent {
    public CompactCommandEvent(Enum command, Object data) {
        super(command, data);
    }
}
