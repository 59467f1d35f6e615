package commands;

import command.Command;

/** A command of the time check screen (variant 15): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class TimeCheckCommand extends Command {

    public TimeCheckCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
