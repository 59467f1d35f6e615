package app.dispatch3;

import app.numberformat.SwitchSupplier;
import app.screen.factory.ActivityLauncher;
import app.screen.factory.ScreenContext;
import app.tuple.Pair2;

import driver.offer.BasePresenter;

import orders.Offer;

import screen.HostScreen;

/**
 * Keeps the incoming offer on screen: current pairs the shown offer (first) with the presenter
 * showing it (second, a driver.offer.IncomingOfferPresenter, which SwitchSupplier kind 14 builds and
 * sets here), or is null when none is shown. RideSelectionListener picks which offer that should be
 * and calls showOffer / closeOffer.
 */
public final class OfferManager {
    /** The session clock (a util.ClockSource) offers are judged against. */
    public final Object clock;
    /** The screen the offers open over; their presenters take its AppContext. */
    public final HostScreen activeScreen;
    public Pair2 current;

    public OfferManager(Object clock, HostScreen activeScreen) {
        this.clock = clock;
        this.activeScreen = activeScreen;
    }

    /** Opens the offer's page (on the offer activity, ActivityLauncher 16), in place of nothing or of a just closed offer. */
    public void showOffer(Offer offer, boolean replacing) {
        ScreenContext screenContext = activeScreen.screenContext;
        activeScreen.disposables.add(screenContext.create(activeScreen, new SwitchSupplier(14, this, offer),
                new ActivityLauncher(screenContext, 16)).show());
    }

    /**
     * Closes the shown offer, if any, then runs next (may be null), which e.g. shows the offer
     * that replaces it.
     */
    public void closeOffer(Runnable next) {
        Pair2 shown = current;
        current = null;
        if (shown != null) {
            ((BasePresenter) shown.second).closeOffer();
        }
        if (next != null) {
            next.run();
        }
    }
}
