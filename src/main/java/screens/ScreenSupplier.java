package screens;

import core.BaseEvent;

import events.WalletEvent;

import java.util.function.BiFunction;

/**
 * A view's event factory (ActionStore): builds the event for an action and its payload. Kind 3
 * makes the credit screen's wallet events.
 */
public final class ScreenSupplier implements BiFunction<Enum, Object, BaseEvent> {

    public final int kind;

    public ScreenSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum action, Object payload) {
        switch (kind) {
            case 3:
                return new WalletEvent(action, payload);
            default:
                throw new IllegalStateException("ScreenSupplier kind " + kind + " builds no event");
        }
    }
}
