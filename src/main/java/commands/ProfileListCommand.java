package commands;

import command.Command;

/** A command of the profile list screen (variant 2): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class ProfileListCommand extends Command {

    public ProfileListCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
