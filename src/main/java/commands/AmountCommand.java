package commands;

import command.Command;

/** A command of the amount entry screen (variant 3): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class AmountCommand extends Command {

    public AmountCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
