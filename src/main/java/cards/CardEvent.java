package cards;

import core.BaseEvent;

/** An event of the card screens: one CardAction and its data. */
public final class CardEvent extends BaseEvent {
    public CardEvent(Enum action, Object data) {
        super(action, data);
    }
}
