package screen;

import app.screen.factory.ScreenContext;

/**
 * What a screen's view (presenters.ScreenPresenter) is built in: the screen context whose
 * navigator shows the activity the view's bindings read their widgets from.
 */
public final class ScreenPresenterHost {
    public final ScreenContext screenContext;

    public ScreenPresenterHost(ScreenContext screenContext) {
        this.screenContext = screenContext;
    }
}
