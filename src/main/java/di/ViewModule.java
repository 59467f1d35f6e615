package di;

import app.ui.screen.ViewHost;

/** The host screens are shown in now (the activity in front), for presenters that build views early. */
public final class ViewModule {
    public volatile ViewHost current;

    /** The host set, else the activity in front as the app's navigator follows it (null while none is). */
    public ViewHost viewContext() {
        com.lanviren.taxi.driver.DriverApp app = com.lanviren.taxi.driver.DriverApp.getInstance();
        if (current != null || app == null || app.navigator.activity == null) {
            return current;
        }
        return new ViewHost(app.navigator.activity);
    }
}
