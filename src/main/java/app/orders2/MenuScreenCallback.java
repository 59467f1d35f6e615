package app.orders2;

import java.util.Map;
import java.util.function.Function;

/**
 * Callbacks of MainMenuScreen; kind selects the behaviour. Kind 4 gives a menu entry's key for the
 * screen's item cache (session.ItemTracker): an entry given as a map (as the profile's menu items
 * come from the server) is keyed by its "id", any other entry by itself.
 */
public final class MenuScreenCallback implements Function {
    public final screen.Screen screen;
    public final int kind;

    public MenuScreenCallback(screen.Screen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object apply(Object entry) {
        if (kind != 4) {
            throw new IllegalStateException("No menu screen callback of kind " + kind);
        }
        if (entry instanceof Map) {
            Object id = ((Map) entry).get("id");
            return id != null ? id : entry;
        }
        return entry;
    }
}
