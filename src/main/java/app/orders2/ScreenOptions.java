package app.orders2;

import app.ui.command.CommandEvent;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * Builds a screen's command from its type and payload, like ScreenInitializer, for the screens that
 * name it ScreenOptions: kind 9 the send-money form's commands (app.ui.command.TransferFormCommand),
 * kind 11 the main menu's commands. The send-money page reads a TransferCommand (ScreenFeature 11),
 * the menu a CommandEvent.
 */
public final class ScreenOptions implements BiFunction<Enum, Object, BaseEvent> {
    public final int kind;

    public ScreenOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum type, Object payload) {
        switch (kind) {
            case 9:
                return new commands.TransferCommand(type, payload);
            case 11:
                return new CommandEvent(type, payload);
            default:
                throw new IllegalStateException("No screen command of kind " + kind + " for " + type);
        }
    }
}
