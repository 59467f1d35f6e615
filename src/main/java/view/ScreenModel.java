package view;

import app.ui.screen.ViewHost;

/** Where an edit screen's view is built: the host (activity) it is shown in, once one is attached. */
public final class ScreenModel {
    public ViewHost host;

    public ScreenModel() {
    }

    public ScreenModel(ViewHost host) {
        this.host = host;
    }
}
