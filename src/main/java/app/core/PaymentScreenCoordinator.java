package app.core;

import app.logging.Logger;
import app.screen.ScreenComponents;
import app.screen.ScreenCoordinator;

/** The coordinator of the payment flow's pages (ActionConsumer kind 13 opens the 3-D Secure page through it). */
public final class PaymentScreenCoordinator extends ScreenCoordinator {
    public PaymentScreenCoordinator(Logger logger, ScreenComponents components) {
        super(logger, components);
    }
}
