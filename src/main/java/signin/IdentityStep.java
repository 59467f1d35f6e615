package signin;

import app.screen.factory.ScreenContext;

/** The sign-in flow's step that opens the identity code page (RoutedConsumer kind 23). */
public class IdentityStep {
    public final ScreenContext screenContext;

    public IdentityStep(ScreenContext screenContext) {
        this.screenContext = screenContext;
    }
}
