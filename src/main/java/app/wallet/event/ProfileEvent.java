package app.wallet.event;

import core.BaseEvent;

/** A command to the wallet's profile form (ProfileEventKind). */
public final class ProfileEvent extends BaseEvent {

    public ProfileEvent(Enum kind, Object payload) {
        super(kind, payload);
    }
}
