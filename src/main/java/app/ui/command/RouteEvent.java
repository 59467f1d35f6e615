package app.ui.command;

import presentation.ScreenEventBase;

/**
 * Command and obj pass unchanged to ScreenEventBase; no route type is enforced.
 */
public final class RouteEvent extends ScreenEventBase {
    public RouteEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
