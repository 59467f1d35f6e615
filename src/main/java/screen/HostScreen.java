package screen;

import core.AppContext;

/** A screen that hosts a flow's screens (the offer manager's active screen: the main page, a dialog screen); new screens take its AppContext. */
public abstract class HostScreen extends Screen {
    protected HostScreen(AppContext appContext) {
        super(appContext);
    }
}
