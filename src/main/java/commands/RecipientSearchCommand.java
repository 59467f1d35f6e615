package commands;

import command.Command;

/** A command of the recipient search screen (variant 9): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class RecipientSearchCommand extends Command {

    public RecipientSearchCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
