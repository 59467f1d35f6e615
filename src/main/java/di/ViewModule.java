package di;

import app.ui.screen.ViewHost;

/** The host screens are shown in now (the activity in front), for presenters that build views early. */
public final class ViewModule {
    public volatile ViewHost current;

    public ViewHost viewContext() {
        return current;
    }
}
