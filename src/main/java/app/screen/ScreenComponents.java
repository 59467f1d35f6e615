package app.screen;

import navigation.ActivityNavigator;
import storage.KeyValueStore;

/** What the screens' coordinators use: the navigator that opens the pages, and the app's stored values. */
public final class ScreenComponents {
    public final ActivityNavigator navigator;
    public final KeyValueStore preferences;

    public ScreenComponents(ActivityNavigator navigator, KeyValueStore preferences) {
        this.navigator = navigator;
        this.preferences = preferences;
    }
}
