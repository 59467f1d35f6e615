package app.events;

import core.BaseEvent;

/**
 * The account choice made on the sign-in screen; the action is a TimingStore constant, the payload the chosen profile's id.
 */
public final class AccountEvent extends BaseEvent {
    public AccountEvent(Enum action, Object data) {
        super(action, data);
    }
}
