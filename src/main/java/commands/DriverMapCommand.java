package commands;

import command.Command;

/** A command of the driver home map screen (variant 6): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class DriverMapCommand extends Command {

    public DriverMapCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
