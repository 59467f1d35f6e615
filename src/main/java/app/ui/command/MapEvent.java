package app.ui.command;

import presentation.ScreenEventBase;

/**
 * Adds nothing to ScreenEventBase; the map payload travels untyped in obj.
 */
public final class MapEvent extends ScreenEventBase {
    public MapEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
