package app.data;

import app.prefs.PreferenceStore;
import app.screens.Navigator;

/**
 * The driver's filters, over the reactive preferences of their file. The same binding is read as
 * the screens' Navigator (AppComponent.navigator()) and as this store (storePixProvider()).
 */
public final class FilterStore implements Navigator {
    public final PreferenceStore preferences;

    public FilterStore(PreferenceStore preferences) {
        this.preferences = preferences;
    }
}
