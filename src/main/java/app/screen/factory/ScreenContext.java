package app.screen.factory;

import core.AppContext;

import context.BaseContext;
import context.ContextHost;

import host.NavigatorHost;

/**
 * Adds nothing to BaseContext and passes the host, app context and navigator straight through.
 */
public final class ScreenContext extends BaseContext {
    public ScreenContext(ContextHost h, AppContext ac, NavigatorHost nav) {
        super(h, ac, nav);
    }
}
