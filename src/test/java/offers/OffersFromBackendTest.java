package offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.dispatch3.DriverSessionPresenter;
import app.orders2.TripFromBackend;
import cache.OfferCache;
import com.lanviren.taxi.driver.DriverApp;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.List;
import java.util.Map;
import model.ConnectionState;
import orders.Offer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import repository.PreordersRepository;
import usecase.TripUseCase;

/** A6.7, A6.9: the backend's offers reach the online driver's offers, and the driver's answers reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class OffersFromBackendTest {
    private TripFromBackend driver;
    private DriverApp app;
    private DriverSessionPresenter session;

    @Before public void startSession() throws Exception {
        app = (DriverApp) RuntimeEnvironment.getApplication();
        driver = new TripFromBackend(app);
        session = driver.session;
    }

    @After public void stopBackend() {
        driver.close();
    }

    @Test @SuppressWarnings("unchecked")
    public void anOfferArrivesAndAcceptingItMakesItTheDriversOrder() throws Exception {
        OfferCache offers = ((PreordersRepository) app.component.preordersRepositoryProvider.get()).dataSource.offerCache;
        Map<String, Object> made = driver.offer(1250);
        TripFromBackend.await(() -> offers.store.snapshot().size() == 1);
        Offer offer = (Offer) offers.store.snapshot().get(0);
        assertEquals(made.get("id"), offer.getOrderId().toString());
        assertEquals(Long.valueOf(1250), offer.priceInfo.price.value);
        assertEquals(59.43, offer.getPickupInfo().location.latitude, 1e-9);

        TestObserver<Offer> accepted = ((TripUseCase) app.component.tripUseCaseProvider.get()).observeOffer(offer).test();
        TripFromBackend.await(() -> accepted.values().size() == 1 && session.connectionState == ConnectionState.STARTED);
        Map<String, Object> order = driver.server.state.activeOrder("driver-1");
        assertEquals(made.get("id"), order.get("offerId"));
        assertEquals(order.get("id"), session.activeOrderId.toString());
        assertTrue(offers.store.snapshot().isEmpty());
    }

    @Test
    public void aCustomEtaAnswersTheOfferWithIt() throws Exception {
        OfferCache offers = ((PreordersRepository) app.component.preordersRepositoryProvider.get()).dataSource.offerCache;
        driver.offer(800);
        TripFromBackend.await(() -> offers.store.snapshot().size() == 1);
        Offer offer = (Offer) offers.store.snapshot().get(0);
        ((TripUseCase) app.component.tripUseCaseProvider.get()).repository.etaApi.setEta(offer.getOrderId(), 300_000L).subscribe();
        TripFromBackend.await(() -> driver.server.state.activeOrder("driver-1") != null);
        assertEquals(300_000L, ((Number) driver.server.state.activeOrder("driver-1").get("eta")).longValue());
    }

    @Test @SuppressWarnings("unchecked")
    public void aDeclineReachesTheBackendAndARefusedAcceptanceFails() throws Exception {
        PreordersRepository preorders = (PreordersRepository) app.component.preordersRepositoryProvider.get();
        Map<String, Object> first = driver.offer(900);
        driver.offer(1100);
        TripFromBackend.await(() -> preorders.dataSource.offerCache.store.snapshot().size() == 2);
        Offer declined = (Offer) preorders.dataSource.offerCache.store.snapshot().get(0);
        Offer taken = (Offer) preorders.dataSource.offerCache.store.snapshot().get(1);
        preorders.declineOffer(declined);
        TripFromBackend.await(() -> preorders.dataSource.offerCache.store.snapshot().size() == 1);
        assertEquals(List.of("driver-1"), ((Map<String, Object>) ((List<Object>) driver.server.state.snapshot().get("offers")).get(0)).get("declinedBy"));
        assertEquals(first.get("id"), declined.getOrderId().toString());

        driver.server.state.answerOffer("driver-1", taken.getOrderId().toString(), true); // taken elsewhere meanwhile
        TestObserver<model.StatusUpdate> refused = preorders.acceptOffer(taken).test();
        TripFromBackend.await(() -> refused.values().size() == 1);
        assertEquals(model.StatusUpdate.Result.FAILED, refused.values().get(0).result);
    }
}
