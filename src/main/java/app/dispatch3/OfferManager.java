package app.dispatch3;

import app.tuple.Pair2;

import java.util.function.BiFunction;
import java.util.function.Consumer;

import orders.Offer;

/**
 * Keeps the incoming offer on screen: current pairs the shown offer (first) with the presenter
 * showing it (second, a driver.offer.IncomingOfferPresenter), or is null when none is shown.
 * RideSelectionListener picks which offer that should be and calls showOffer / closeOffer.
 */
public final class OfferManager {
    /** The session clock (a util.ClockSource) offers are judged against. */
    public final Object clock;
    /** Builds the presenter for an offer; the flag says whether it replaces a closed one. */
    private final BiFunction<Offer, Boolean, Object> presenterFactory;
    /** Closes a presenter made by presenterFactory. */
    private final Consumer<Object> presenterCloser;
    public Pair2 current;

    public OfferManager(Object clock, BiFunction<Offer, Boolean, Object> presenterFactory,
            Consumer<Object> presenterCloser) {
        this.clock = clock;
        this.presenterFactory = presenterFactory;
        this.presenterCloser = presenterCloser;
    }

    /** Shows the offer, in place of nothing (replacing false) or of a just closed offer. */
    public void showOffer(Offer offer, boolean replacing) {
        current = new Pair2(offer, presenterFactory.apply(offer, replacing));
    }

    /**
     * Closes the shown offer, if any, then runs next (may be null), which e.g. shows the offer
     * that replaces it.
     */
    public void closeOffer(Runnable next) {
        Pair2 shown = current;
        current = null;
        if (shown != null) {
            presenterCloser.accept(shown.second);
        }
        if (next != null) {
            next.run();
        }
    }
}
