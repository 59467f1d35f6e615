package commands;

import command.Command;

/** A command of the amount confirm screen (variant 7): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class AmountConfirmCommand extends Command {

    public AmountConfirmCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
