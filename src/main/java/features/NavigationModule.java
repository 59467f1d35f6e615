package features;

import app.screen.factory.ScreenContext;

/** The graph's navigation module as the screens read it: the ScreenContext they open other screens through. */
public final class NavigationModule {
    public final ScreenContext screenContext;

    public NavigationModule(ScreenContext screenContext) {
        this.screenContext = screenContext;
    }

    public ScreenContext screenContext() {
        return screenContext;
    }

    public ScreenContext navigator() {
        return screenContext;
    }
}
