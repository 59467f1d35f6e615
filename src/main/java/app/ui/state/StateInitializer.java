package app.ui.state;

import app.ui.command.ObjectEvent;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * Builds a screen's command from its type and payload (a screen's initializer). The kind says which
 * event class the view casts to: 25 the balance screen's commands (ObjectEvent, read by
 * app.driver.credit.CreditInfoFlow kind 0 for PaymentPresenter).
 */
public final class StateInitializer implements BiFunction<Enum, Object, BaseEvent> {
    public final int kind;

    public StateInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum type, Object payload) {
        switch (kind) {
            case 25:
                return new ObjectEvent(type, payload);
            default:
                throw new IllegalStateException("No screen command of kind " + kind + " for " + type);
        }
    }
}
