package screen;

import core.AppContext;

/**
 * A list screen opened from the main screen (app.dispatch5.MainScreenFactory kind 10): it shows
 * what its arguments give it through its initializer and closes to the right.
 */
public class ListScreen extends ArgumentScreen {
    public ListScreen(AppContext appContext) {
        super(appContext);
    }
}
