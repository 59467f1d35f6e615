package screenevents;

import core.BaseEvent;

/** An event of the call warning dialog: one CallWarningAction and its data. */
public final class CallWarningEvent extends BaseEvent {
    public CallWarningEvent(Enum action, Object data) {
        super(action, data);
    }
}
