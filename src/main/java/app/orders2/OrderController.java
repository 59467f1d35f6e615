package app.orders2;

/**
 * A controller of the active order's page that the app-state router shows as its child
 * (app.router.AppStateRouter, ObjectFactory 25): DriverOnTheWayController for ON_THE_WAY,
 * PaymentConfirmPresenter for PAYMENT, PaymentStatusController for PAYMENT_STATUS.
 */
public interface OrderController {

    /** Ends the controller when the router replaces it. */
    void close();
}
