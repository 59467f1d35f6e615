package actions;

import core.BaseEvent;

/** An event of the account operation screen: its action and what it carries (null when nothing). */
public final class AuthActionEvent extends BaseEvent {
    public AuthActionEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
