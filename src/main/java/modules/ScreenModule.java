package modules;

import app.screen.factory.ScreenContext;

import context.ContextHost;

import core.AppContext;

import host.NavigatorHost;

/** The screens' part of the component graph: builds the context each screen opens its screens through. */
public final class ScreenModule {
    public final ContextHost host;
    public final AppContext appContext;
    public final NavigatorHost navigatorHost;

    public ScreenModule(ContextHost host, AppContext appContext, NavigatorHost navigatorHost) {
        this.host = host;
        this.appContext = appContext;
        this.navigatorHost = navigatorHost;
    }

    /** A new context for one screen (each caller gets its own). */
    public ScreenContext screenContext() {
        return new ScreenContext(host, appContext, navigatorHost);
    }
}
