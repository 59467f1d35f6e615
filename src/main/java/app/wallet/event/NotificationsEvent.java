package app.wallet.event;

import core.BaseEvent;

/** A command to the wallet's notifications screen (NotificationsEventKind). */
public final class NotificationsEvent extends BaseEvent {

    public NotificationsEvent(Enum kind, Object payload) {
        super(kind, payload);
    }
}
