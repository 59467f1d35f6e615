package commands;

import command.Command;

/** A command of the set time screen (variant 16): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class SetTimeCommand extends Command {

    public SetTimeCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
