package screenevents;

import core.BaseEvent;

/** An event of the card 3-D Secure check: one ThreeDsAction and its data. */
public final class ThreeDsEvent extends BaseEvent {
    public ThreeDsEvent(Enum action, Object data) {
        super(action, data);
    }
}
