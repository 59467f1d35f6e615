package offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.connection.ConnectionManager;
import app.connection.TaskSupplier;
import app.dispatch3.DriverSessionPresenter;
import app.network.EndpointRegistry;
import app.session.SessionSupplier;
import backend.BackendServer;
import backend.Json;
import cache.OfferCache;
import com.lanviren.taxi.driver.DriverApp;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import model.ConnectionState;
import orders.Offer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import repository.PreordersRepository;
import usecase.TripUseCase;

/** A6.7, A6.9: the backend's offers reach the driver's offers, and the driver's answers reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class OffersFromBackendTest {
    private BackendServer server;
    private DriverApp app;
    private DriverSessionPresenter session;

    @Before public void startSession() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());
        app = (DriverApp) RuntimeEnvironment.getApplication();
        session = (DriverSessionPresenter) app.session.presenter;
        ConnectionManager manager = app.session.connectionManager;
        ((Completable) new SessionSupplier(app.session, 0).get()).blockingAwait();
        await(() -> manager.ready);
        ((Maybe<?>) new TaskSupplier(1, manager, "driver-1").get()).subscribe();
        await(() -> Boolean.TRUE.equals(session.sessionReady.blockingFirst()));
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    @Test @SuppressWarnings("unchecked")
    public void anOfferArrivesAndAcceptingItMakesItTheDriversOrder() throws Exception {
        OfferCache offers = ((PreordersRepository) app.component.preordersRepositoryProvider.get()).dataSource.offerCache;
        Map<String, Object> made = offer(1250);
        await(() -> offers.store.snapshot().size() == 1);
        Offer offer = (Offer) offers.store.snapshot().get(0);
        assertEquals(made.get("id"), offer.getOrderId().toString());
        assertEquals(Long.valueOf(1250), offer.priceInfo.price.value);
        assertEquals(52.5, offer.getPickupInfo().location.latitude, 1e-9);

        TestObserver<Offer> accepted = ((TripUseCase) app.component.tripUseCaseProvider.get()).observeOffer(offer).test();
        await(() -> accepted.values().size() == 1 && session.connectionState == ConnectionState.ASSIGNED);
        Map<String, Object> order = server.state.activeOrder("driver-1");
        assertEquals(made.get("id"), order.get("offerId"));
        assertEquals(order.get("id"), session.activeOrderId.toString());
        assertTrue(offers.store.snapshot().isEmpty());
    }

    @Test @SuppressWarnings("unchecked")
    public void aDeclineReachesTheBackendAndARefusedAcceptanceFails() throws Exception {
        PreordersRepository preorders = (PreordersRepository) app.component.preordersRepositoryProvider.get();
        Map<String, Object> first = offer(900);
        offer(1100);
        await(() -> preorders.dataSource.offerCache.store.snapshot().size() == 2);
        Offer declined = (Offer) preorders.dataSource.offerCache.store.snapshot().get(0);
        Offer taken = (Offer) preorders.dataSource.offerCache.store.snapshot().get(1);
        preorders.declineOffer(declined);
        await(() -> preorders.dataSource.offerCache.store.snapshot().size() == 1);
        assertEquals(List.of("driver-1"), ((Map<String, Object>) ((List<Object>) server.state.snapshot().get("offers")).get(0)).get("declinedBy"));
        assertEquals(first.get("id"), declined.getOrderId().toString());

        server.state.answerOffer("driver-1", taken.getOrderId().toString(), true); // taken elsewhere meanwhile
        TestObserver<model.StatusUpdate> refused = preorders.acceptOffer(taken).test();
        await(() -> refused.values().size() == 1);
        assertEquals(model.StatusUpdate.Result.FAILED, refused.values().get(0).result);
    }

    private Map<String, Object> offer(long fare) {
        return server.createOffer(Json.object("latitude", 52.5, "longitude", 13.4), Json.object("latitude", 52.52, "longitude", 13.38),
                fare, "USD", "economy", 60);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
