package app.ui.command;

import presentation.ScreenEventBase;

/**
 * The amount travels untyped in obj; this class adds no fields.
 */
public final class MoneyEvent extends ScreenEventBase {
    public MoneyEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
