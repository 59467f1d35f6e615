package mapping;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import orders.Offer;

/**
 * Maps the driver's offers to the jobs of a list, chosen by kind. 26: the pre-order offers (not
 * instant) that are still active, in the order they came.
 */
public final class OfferMapper implements Function<Collection, List> {
    public final int kind;

    public OfferMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public List apply(Collection offers) {
        List<Offer> jobs = new ArrayList<>();
        for (Object item : offers) {
            Offer offer = (Offer) item;
            if (!offer.isInstant() && offer.isActive()) {
                jobs.add(offer);
            }
        }
        return jobs;
    }
}
