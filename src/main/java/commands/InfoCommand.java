package commands;

import command.Command;

/** A command of the guide page (variant 0): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class InfoCommand extends Command {

    public InfoCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
