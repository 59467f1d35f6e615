package app.wallet.event;

import core.BaseEvent;

/** A command to the wallet's contact form (ContactEventKind). */
public final class ContactEvent extends BaseEvent {

    public ContactEvent(Enum kind, Object payload) {
        super(kind, payload);
    }
}
