package events;

import core.BaseEvent;

/** A command of the wallet top-up screen with its payload. */
public final class WalletTopUpUpdate extends BaseEvent {
    public WalletTopUpUpdate(events.WalletTopUpEvent type, Object payload) {
        super(type, payload);
    }
}
