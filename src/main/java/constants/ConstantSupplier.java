package constants;

import actions.ScreenActionEvent;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * A screen's event factory: builds the event for an action and its payload. Kind 28 is the
 * phone-code picker's (ScreenActionEvent).
 */
public final class ConstantSupplier implements BiFunction<Enum, Object, BaseEvent> {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum action, Object payload) {
        switch (kind) {
            case 28:
                return new ScreenActionEvent(action, payload);
            default:
                throw new IllegalStateException("ConstantSupplier kind " + kind + " builds no event");
        }
    }
}
