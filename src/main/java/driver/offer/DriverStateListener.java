package driver.offer;

import orders.Offer;

/**
 * Kept in the shown offer's listeners while the full offer screen is in front: a change of the
 * offer's state resets the screen to it.
 */
public final class DriverStateListener {
    public final OfferFlowPresenter presenter;

    public DriverStateListener(OfferFlowPresenter presenter) {
        this.presenter = presenter;
    }

    /** The offer changed (answered, cancelled, taken away). */
    public void onOfferChanged(Offer offer) {
        presenter.resetUi(offer);
    }
}
