package signin;

import host.NavigatorHost;

/** The sign-in flow's step that opens the auth page with its controller's transition (RoutedConsumer kind 24). */
public class AuthStep {
    public final screen.Screen controller;
    public final NavigatorHost navigatorHost;

    public AuthStep(screen.Screen controller, NavigatorHost navigatorHost) {
        this.controller = controller;
        this.navigatorHost = navigatorHost;
    }

    /** The navigator that opens the step's pages. */
    public NavigatorHost navigator() {
        return navigatorHost;
    }
}
