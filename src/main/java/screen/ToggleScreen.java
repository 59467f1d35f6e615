package screen;

import core.AppContext;

/**
 * A screen with one argument shown by its initializer: mode 0 previews an image
 * (ImagePreviewEvent.SHOW_IMAGE), mode 1 opens a URL (UrlEvent.OPEN_URL).
 */
public class ToggleScreen extends ArgumentScreen {
    public final int mode;

    public ToggleScreen(AppContext appContext, int mode) {
        super(appContext);
        this.mode = mode;
    }

    /** Whether the toggle is on (app.dispatch5.MainScreenFactory kinds 1 and 2 open it on and off). */
    public boolean on;

    /** A toggle screen opened on or off, with no mode argument (mode -1). */
    public ToggleScreen(AppContext appContext, boolean on) {
        super(appContext);
        this.mode = -1;
        this.on = on;
    }
}
