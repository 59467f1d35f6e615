package di;

import app.screen.factory.ScreenContext;

/** Provides the screen context the payment flows open their screens in. */
public final class FlowModule {
    public final ScreenContext screenContext;

    public FlowModule(ScreenContext screenContext) {
        this.screenContext = screenContext;
    }

    public ScreenContext screenContext() {
        return screenContext;
    }
}
