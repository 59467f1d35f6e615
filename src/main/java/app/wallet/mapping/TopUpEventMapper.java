package app.wallet.mapping;

import app.wallet.event.WalletScreenEvent;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * A wallet view's event factory (ActionStore): kinds 7 (top-up methods), 12 (top-up confirmation:
 * the events WalletTopUpPresenter handles), 14 (top-up status) and 17 (the balance history: the events
 * TransactionsPresenter handles) make the wallet screens' events.
 */
public final class TopUpEventMapper implements BiFunction<Enum, Object, BaseEvent> {

    public final int kind;

    public TopUpEventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum action, Object payload) {
        switch (kind) {
            case 12:
                return new events.SessionEvent(action, payload);
            case 17:
                return new transactions.TransactionEvent((app.ui2.TransactionsAction) action, payload);
            case 7:
            case 14:
                return new WalletScreenEvent(action, payload);
            default:
                throw new IllegalStateException("TopUpEventMapper kind " + kind + " builds no event");
        }
    }
}
