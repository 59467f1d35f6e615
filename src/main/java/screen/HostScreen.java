package screen;

import core.AppContext;

/** A screen that hosts a flow's screens (an offer flow's active screen); new screens take its AppContext. */
public abstract class HostScreen extends Screen {
    protected HostScreen(AppContext appContext) {
        super(appContext);
    }
}
