package app.binding;

import app.navigation.NavigationScreen;

/** Binds a navigation step's screen to the host that shows it and the route it leads to (app.factory3.DeferredProvider kind 1). */
public final class NavigationBinding {
    public final NavigationScreen screen;
    public final NavigationScreen host;
    public final Object route;

    public NavigationBinding(NavigationScreen screen, NavigationScreen host, Object route) {
        this.screen = screen;
        this.host = host;
        this.route = route;
    }
}
