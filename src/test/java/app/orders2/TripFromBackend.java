package app.orders2;

import static org.junit.Assert.assertTrue;

import app.connection.TaskSupplier;
import app.dispatch3.DriverSessionPresenter;
import app.network.EndpointRegistry;
import app.session.SessionSupplier;
import backend.BackendServer;
import backend.Json;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import domain.OrderStatus;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.function.BooleanSupplier;
import orders.Order;
import org.robolectric.shadows.ShadowLooper;
import trip.TripManager;
import tripapi.StatusChangeResult;

/** The driver's trip as the backend stand-in makes it: signed in, an offer (pickup 59.43,24.75) accepted, the order STARTED. */
final class TripFromBackend implements AutoCloseable {
    final BackendServer server;
    final Order order;

    TripFromBackend(DriverApp app) throws Exception {
        server = AppStart.backend();
        DriverSessionPresenter session = (DriverSessionPresenter) app.session.presenter;
        AppStart.knownDriver();
        await(() -> Boolean.TRUE.equals(session.sessionReady.blockingFirst()));
        server.createOffer(Json.object("latitude", 59.43, "longitude", 24.75), Json.object("latitude", 59.44, "longitude", 24.76), 1500, "USD", "economy", 60);
        cache.OfferCache offers = ((repository.PreordersRepository) app.component.preordersRepositoryProvider.get()).dataSource.offerCache;
        await(() -> offers.store.snapshot().size() == 1);
        ((usecase.TripUseCase) app.component.tripUseCaseProvider.get()).observeOffer((orders.Offer) offers.store.snapshot().get(0)).subscribe();
        TripManager trip = TripManager.get(app.appContext);
        await(() -> session.connectionState == model.ConnectionState.ASSIGNED && trip.order(session.activeOrderId) != null);
        order = trip.order(session.activeOrderId);
        TestObserver<StatusChangeResult> started = trip.changeStatus(session.activeOrderId, OrderStatus.ASSIGNED,
                new trip.StatusChange(OrderStatus.STARTED, null), null, System.currentTimeMillis()).test();
        await(() -> started.values().size() == 1 && order.status() == OrderStatus.STARTED);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Override public void close() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
        app.state.DriverState.current().contactInfo = null; // the stand-in's contacts stay with this test
    }
}
