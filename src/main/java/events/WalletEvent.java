/*
 * Carries an action and untyped data to BaseEvent for wallets.
 */
package events;

import core.BaseEvent;

public final class WalletEvent extends BaseEvent {
    public WalletEvent(Enum action, Object data) {
        super(action, data);
    }
}
