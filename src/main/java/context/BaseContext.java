package context;

import core.AppContext;

import host.NavigatorHost;

/**
 * What a screen is built in: the host that owns it, the app context its presenters are made
 * from, and the navigator that opens activities for it.
 */
public class BaseContext {
    public final ContextHost host;
    public final AppContext appContext;
    public final NavigatorHost navigatorHost;
    /** The app's icons by name, or null without an app context. */
    public final icons.IconProvider resources;

    public BaseContext(ContextHost host, AppContext appContext, NavigatorHost navigatorHost) {
        this.host = host;
        this.appContext = appContext;
        this.navigatorHost = navigatorHost;
        this.resources = appContext == null ? null : new icons.IconProvider(appContext.context);
    }

    /** The app-wide helpers (texts, number formatting) in the app's language. */
    public services.AppServices services() {
        return new services.AppServices(appContext.context);
    }
}
