package driver.offer;

import orders.Offer;

/**
 * Kept in the shown offer's listeners while the full offer screen is in front: a change of the
 * offer's state resets the screen to it. As a SubscriberHolder it also gets the offer's route
 * estimates (OfferCallback rebinds every listener's presenter).
 */
public final class DriverStateListener extends SubscriberHolder {
    public final OfferFlowPresenter presenter;

    public DriverStateListener(IncomingOfferPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    /** The offer changed (answered, cancelled, taken away). */
    public void onOfferChanged(Offer offer) {
        presenter.resetUi(offer);
    }
}
