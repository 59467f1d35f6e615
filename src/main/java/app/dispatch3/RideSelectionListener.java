/*
 * Chooses the offer to present and drives OfferManager's display of it. apply ranks a collection
 * of offers by the current clock, live ones first, and returns the best one that passes the
 * filter. accept takes an Optional offer and shows, swaps or closes the offer that OfferManager
 * holds as a pair of offer and presenter.
 */
package app.dispatch3;

import model.Money;

import util.ClockSource;

import app.map.overlay.PredicateFilter;

import app.ui2.TransitionType;

import functions.Consumer2;
import functions.Function3;

import comparators.ReferenceComparator;

import driver.offer.IncomingOfferPresenter;

import java.util.Collection;
import java.util.Comparator;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import orders.Offer;

import app.tuple.Pair2;

import states.StateSetter;

public final class RideSelectionListener implements Function3, Consumer2 {

    public final OfferManager offerManager;

    public RideSelectionListener(OfferManager offerManager) {
        this.offerManager = offerManager;
    }

    @Override
    public void accept(Object obj) {

        OfferManager offerManager = this.offerManager;
        Offer offer = (Offer) ((Optional) obj).orElse(null);

        // Empty input closes the shown offer only when its presenter has no active offer.
        if (offer == null) {
            Pair2 pair2 = (Pair2) offerManager.current;
            if (pair2 != null && !((IncomingOfferPresenter) pair2.second).hasActiveOffer()) {
                offerManager.closeOffer(null);
            }

        } else {
            Pair2 pair22 = (Pair2) offerManager.current;
            if (pair22 == null) {
                // With nothing shown, the new offer is shown at once.
                offerManager.showOffer(offer, false);
            } else {
                Offer value = (Offer) pair22.first;
                Money shownOrderId = value.getOrderId();
                Money newOrderId = offer.getOrderId();
                Money emptyOrderId = Money.EMPTY;
                // A different order replaces the shown one only while the shown offer is
                // unexpired; it slides left to right, and the StateSetter handed to closeOffer
                // holds the new offer. An expired shown offer, or the same order id, changes
                // nothing here.
                if (!Objects.equals(shownOrderId, newOrderId)) {
                    long currentTime = ((ClockSource) offerManager.clock).now();
                    if (!value.isExpiredAt(currentTime)) {
                        ((IncomingOfferPresenter) ((Pair2) offerManager.current).second).transitionType = TransitionType.LEFT_TO_RIGHT;
                        offerManager.closeOffer(new StateSetter(8, offerManager, offer));
                    }
                }
            }
        }
    }

    @Override
    public Object apply(Object obj) {

        Collection collection = (Collection) obj;

        long now = ((ClockSource) this.offerManager.clock).now();

        Stream stream = collection.stream();
        PredicateFilter predicateFilter = new PredicateFilter(14);

        DistanceCutoffPredicate distanceCutoffPredicate = new DistanceCutoffPredicate(now);

        // The primary key is the Boolean "not expired at now", reversed so that true (a live
        // offer) comes before false. Ties go to the ReferenceComparator(7) key, with nulls last.
        Comparator comparator = Comparator.comparing(distanceCutoffPredicate, Comparator.reverseOrder()).
                thenComparing(new ReferenceComparator(7), Comparator.nullsLast(Comparator.naturalOrder()));

        // min takes the first offer in that order, so a live offer beats an expired one; if no
        // offer passes the filter, the result is an empty Optional.
        return stream.filter(predicateFilter).min(comparator);
    }
}
