package app.screens;

import core.AppContext;

/**
 * A settings-like page that shows a notice while something is prepared: mode 0 the demo page
 * (demo image and notice, ObjectFactory 16), mode 1 the progress page (spinner and notice,
 * ObjectFactory 17). Its presenter comes from binding.lifecycle.viewModel (ObjectFactory 8, 10).
 */
public final class LoadingScreen extends Screen {

    public static final int MODE_DEMO = 0;
    public static final int MODE_PROGRESS = 1;

    public final int mode;

    public LoadingScreen(AppContext appContext, int mode) {
        super(appContext);
        this.mode = mode;
    }
}
