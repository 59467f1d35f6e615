package app.orders2;

import app.ui.command.CommandEvent;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * Builds an edit screen's command from its type and payload (screen.Screen.stateFactory): kind 17 the
 * vehicle form's commands (app.ui.command.VehicleCommand), kind 18 the profile form's
 * (app.ui.command.ProfileCommand). Both views read a CommandEvent.
 */
public final class ScreenStateFactory implements BiFunction<Enum, Object, BaseEvent> {
    public final int kind;

    public ScreenStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum type, Object payload) {
        switch (kind) {
            case 17:
            case 18:
                return new CommandEvent(type, payload);
            default:
                throw new IllegalStateException("No edit-screen command of kind " + kind + " for " + type);
        }
    }
}
