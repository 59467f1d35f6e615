package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Context;
import app.callbacks2.OfferRepository;
import app.protocol.OfferSnapshot;
import com.lanviren.taxi.driver.DriverApp;
import driver.bubble.OfferCacheCleaner;
import driver.bubble.PendingOfferManager;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.List;
import model.Money;
import orders.Offer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A4.14: the offer store's current offers come as a Single (kind 6, via OfferCacheCleaner); a background restriction still on fails its resolve (8), one with no way to lift it can't be resolved (7). */
@RunWith(RobolectricTestRunner.class)
public class DispatchingSupplierAsyncTest {
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();

    @Test
    public void currentOffersComeAsASingle() {
        PendingOfferManager manager = new PendingOfferManager();
        manager.offerRepository = (OfferRepository) app.component.offerRepositoryProvider.get();
        for (String id : new String[] {"5", "6"}) {
            manager.offerRepository.offers.observers.put(Money.parse(id), new OfferSnapshot(Money.parse(id), 0L, null, true, false, null, null));
        }
        List<?> offers = (List<?>) ((Single<?>) new OfferCacheCleaner(manager, 0).apply(manager.offerRepository.offers.observers.get(Money.parse("5")))).blockingGet();
        List<Money> ids = new ArrayList<>();
        offers.forEach(offer -> ids.add(((Offer) offer).getOrderId()));
        assertEquals(List.of(Money.parse("5"), Money.parse("6")), ids);
    }

    @Test
    public void backgroundRestrictionResolve() {
        lc.a_2 restriction = new lc.a_2(app, new l8.a_2[0]);
        ((Completable) new DispatchingSupplier(new dd.m_2(restriction), 8).get()).blockingAwait();

        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setBackgroundRestricted(true);
        ((Completable) new DispatchingSupplier(new dd.m_2(restriction), 8).get()).test()
                .assertError(error -> "Background restriction resolve failure".equals(error.getMessage()));
        try {
            new DispatchingSupplier(restriction, 7).get();
            throw new AssertionError("resolved a restriction with no way to lift it");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().startsWith("Error on resolving restrictions simple"));
        }
    }
}
