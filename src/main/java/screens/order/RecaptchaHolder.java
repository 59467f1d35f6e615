package screens.order;

import core.AppContext;

import orders.Order;

/**
 * A screen over one order (app.screen.factory.ScreenSupplier kind 3), opened left to right; it
 * keeps the order. Its short name is shared with the activity base screens.RecaptchaHolder, hence
 * its own package.
 */
public final class RecaptchaHolder extends screen.Screen {
    public final Order order;

    public RecaptchaHolder(AppContext appContext, Order order) {
        super(appContext);
        this.order = order;
    }
}
