package services;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Supplier;

import orders.Offer;

/**
 * A request about an offer, chosen by kind. 0: opens the pre-order offer's screen
 * (DriverPreorderOfferActivity) for the offer.
 */
public final class OfferAction implements Supplier<Completable> {
    public final JobService service;
    public final Offer offer;
    public final int kind;

    public OfferAction(JobService service, Offer offer, int kind) {
        this.service = service;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public Completable get() {
        // Opened as a new offer is (DriverEventHandler 0), in full: the offer's page on its activity
        // (ActivityLauncher 16); the request ends when the driver is back from it.
        app.screen.factory.ScreenContext screens = com.lanviren.taxi.driver.DriverApp.getInstance().component.getScreenContext();
        return screens.create(null, new app.screen.factory.DeferredScreenSupplier(screens, offer, 0),
                new app.screen.factory.ActivityLauncher(screens, 16)).opening.ignoreElement();
    }
}
