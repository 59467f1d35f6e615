package profile;

import core.BaseEvent;

/** A command of the account page with its payload, as the screen applies it. */
public final class AccountUpdate extends BaseEvent {
    public AccountUpdate(profile.AccountEvent type, Object payload) {
        super(type, payload);
    }
}
