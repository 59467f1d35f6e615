package states;

import app.dispatch3.OfferManager;

import orders.Offer;

/**
 * A deferred state change, run once what it waits for is done (kind 8: RideSelectionListener hands
 * it to OfferManager.closeOffer, and it shows the new offer after the old one closed).
 */
public final class StateSetter implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public StateSetter(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((OfferManager) target).showOffer((Offer) value, true);
                return;
            default:
                throw new IllegalStateException("StateSetter kind " + kind + " is unknown");
        }
    }
}
