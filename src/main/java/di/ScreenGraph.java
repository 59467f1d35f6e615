package di;

import app.screen.factory.ScreenContext;

/** The part of the app's graph the payment screens reach through PaymentComponent.app (app.di2.AppComponent). */
public interface ScreenGraph {
    ScreenContext getScreenContext();
}
