package history;

import core.BaseEvent;

/** A command of the history page with its payload, as the screen applies it. */
public final class HistoryUpdate extends BaseEvent {
    public HistoryUpdate(history.HistoryEvent type, Object payload) {
        super(type, payload);
    }
}
