package commands;

import command.Command;

/** A command of the subscription details screen (variant 14): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class SubscriptionCommand extends Command {

    public SubscriptionCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
