package actions;

import core.AppContext;

/** What a page's router is built with: the controller that owns it and the app's context. */
public final class RouterContext {
    public final Object owner;
    public final AppContext appContext;

    public RouterContext(Object owner, AppContext appContext) {
        this.owner = owner;
        this.appContext = appContext;
    }
}
