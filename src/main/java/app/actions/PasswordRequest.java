package app.actions;

import core.BaseEvent;

/** A password typed by the user, with the input it was typed into. */
public final class PasswordRequest extends BaseEvent {
    public PasswordRequest(PasswordAction action, String password) {
        super(action, password);
    }
}
