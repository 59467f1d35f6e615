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
}
