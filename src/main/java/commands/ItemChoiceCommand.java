package commands;

import command.Command;

/** A command of the item choice screen (variant 12): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class ItemChoiceCommand extends Command {

    public ItemChoiceCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
