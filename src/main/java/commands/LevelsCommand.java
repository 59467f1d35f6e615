package commands;

import command.Command;

/** A command of the driver levels screen (variant 5): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class LevelsCommand extends Command {

    public LevelsCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
