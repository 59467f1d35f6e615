/*
 * Wraps a presenter so an offer's listener list can reach it.
 */
package driver.offer;

public class SubscriberHolder {
    public final IncomingOfferPresenter tripController;

    public SubscriberHolder(IncomingOfferPresenter controller) {
        this.tripController = controller;
    }
}
