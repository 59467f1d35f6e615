package app.orders2;

import app.screen.factory.ScreenContext;

/** Opens the identity code page for its screen context (RoutedConsumer kind 18). */
public class IdentityCodePresenter {
    public final ScreenContext screenContext;

    public IdentityCodePresenter(ScreenContext screenContext) {
        this.screenContext = screenContext;
    }
}
