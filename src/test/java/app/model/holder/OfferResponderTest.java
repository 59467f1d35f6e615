package app.model.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.dispatch4.StateHolder;
import app.protocol.OfferSnapshot;
import app.util.KeyedValue;
import interactor.OfferInteractor;
import io.reactivex.rxjava3.observers.TestObserver;
import model.Money;
import offers.OfferService;
import orders.Offer;
import orders.OrdersRepository;
import ordermodel.PriceInfo;
import org.junit.Test;

/** A6.9: the server's offer snapshots and price quotes reach the session's offer registry through OfferService. */
public class OfferResponderTest {
    @Test
    public void snapshotsAndQuotesReachTheOfferRegistry() {
        StateHolder registry = new StateHolder(null);
        OfferInteractor interactor = new OfferInteractor();
        new OfferResponder(new OfferService(registry), interactor, new OrdersRepository());
        TestObserver<Object> added = registry.added.test();
        TestObserver<Object> updated = registry.updated.test();
        Money id = Money.parse("77");

        OfferSnapshot snapshot = new OfferSnapshot(id, 1000L, 5000L, true, false, null, null);
        interactor.actions.onNext(snapshot);
        Offer offer = (Offer) registry.observers.get(id);
        assertSame(snapshot, offer.payload);
        added.assertValue(offer);

        PriceInfo price = new PriceInfo(null);
        interactor.messages.onNext(new KeyedValue<>(id, price));
        assertSame(price, offer.priceInfo);
        assertEquals(2, updated.values().size());
    }
}
