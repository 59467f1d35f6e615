package app.layout;

import app.wallet.event.WalletScreenEvent;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * A wallet view's event factory (ActionStore): kinds 24 (code screen) and 29 (contact form) make
 * the wallet screens' events.
 */
public final class ScreenConfigurator implements BiFunction<Enum, Object, BaseEvent> {

    public final int kind;

    public ScreenConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum action, Object payload) {
        switch (kind) {
            case 24:
            case 29:
                return new WalletScreenEvent(action, payload);
            default:
                throw new IllegalStateException("ScreenConfigurator kind " + kind + " builds no event");
        }
    }
}
