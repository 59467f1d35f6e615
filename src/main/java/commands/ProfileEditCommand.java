package commands;

import command.Command;

/** A command of the profile edit screen (the default variant): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class ProfileEditCommand extends Command {

    public ProfileEditCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
