package app.wallet.event;

import core.BaseEvent;

/** What the user did on one of the wallet's screens (an action of app.ui2 and its payload). */
public final class WalletScreenEvent extends BaseEvent {

    public WalletScreenEvent(Enum action, Object payload) {
        super(action, payload);
    }
}
