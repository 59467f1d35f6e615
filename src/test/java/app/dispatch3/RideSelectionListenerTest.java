package app.dispatch3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.protocol.OfferSnapshot;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;
import model.Money;
import orders.Offer;
import org.junit.Test;
import util.ClockSource;

/** A5.11: the live pending offer received first is picked and shown; the same order again changes nothing. */
public class RideSelectionListenerTest {
    private static Offer offer(String id, long receivedAt, long expiresAt) {
        Offer offer = new Offer(null);
        offer.payload = new OfferSnapshot(Money.parse(id), receivedAt, expiresAt, true, false, null, null);
        return offer;
    }

    @Test
    public void picksLiveOfferAndShowsIt() {
        ArrayList<Object> shown = new ArrayList<>();
        ArrayList<Object> closed = new ArrayList<>();
        OfferManager manager = new OfferManager(new ClockSource(), (o, replacing) -> { shown.add(o); return "presenter"; }, closed::add);
        RideSelectionListener listener = new RideSelectionListener(manager);
        long now = System.currentTimeMillis();
        Offer expired = offer("1", now - 9000, now - 1000);
        Offer later = offer("2", now - 1000, now + 60000);
        Offer first = offer("3", now - 2000, now + 60000);
        Offer answered = offer("4", now - 5000, now + 60000);
        answered.acceptance = true;

        Optional<?> picked = (Optional<?>) listener.apply(Arrays.asList(expired, later, first, answered));
        assertSame(first, picked.get());

        listener.accept(picked);
        assertEquals(Arrays.asList(first), shown);
        assertSame(first, manager.current.first);

        listener.accept(Optional.of(offer("3", now, now + 60000)));
        assertEquals(1, shown.size());
        assertEquals(0, closed.size());
    }
}
