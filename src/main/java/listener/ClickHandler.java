package listener;

import core.BaseEvent;
import events.SessionEvent;
import events.TopUpActionType;
import io.reactivex.rxjava3.functions.Function;

/** Click handlers of screen buttons by kind: each gives the event the click sends. 20: confirm the top-up. */
public final class ClickHandler implements Function<Object, BaseEvent> {
    public final int kind;

    public ClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Object view) {
        if (kind == 20) {
            return new SessionEvent(TopUpActionType.CONFIRM, null);
        }
        throw new IllegalStateException("Unknown click handler kind " + kind);
    }
}
