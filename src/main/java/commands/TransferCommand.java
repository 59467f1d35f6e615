package commands;

import command.Command;

/** A command of the send money screen (variant 11): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class TransferCommand extends Command {

    public TransferCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
