package commands;

import command.Command;

/** A command of the account status screen (ScreenFeature variant 10): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class AccountStatusCommand extends Command {

    public AccountStatusCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
