package commands;

import command.Command;

/** A command of the checklist screen (variant 1): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class ChecklistCommand extends Command {

    public ChecklistCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
