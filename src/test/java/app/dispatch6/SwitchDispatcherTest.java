package app.dispatch6;

import static org.junit.Assert.assertEquals;

import app.protocol.RouteResponse;
import dto.RoutesResponse;
import io.reactivex.rxjava3.core.Single;
import java.util.List;
import model.DriverStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import routing.Route;

/** A4.26: routes are mapped or fail "Routes has not been found."; a busy driver may not go online. */
@RunWith(RobolectricTestRunner.class)
public class SwitchDispatcherTest {
    @Test
    public void routesAreMappedOrMissingRoutesFail() {
        RoutesResponse found = new RoutesResponse();
        found.routes = List.of(new RouteResponse());
        List<?> routes = ((Single<List<?>>) new SwitchDispatcher(2).apply(found)).blockingGet();
        assertEquals(1, routes.size());
        assertEquals(Route.class, routes.get(0).getClass());

        ((Single<?>) new SwitchDispatcher(2).apply(new RoutesResponse())).test()
                .assertError(e -> e.getMessage().equals("Routes has not been found."));
    }

    @Test
    public void goOnlineDependsOnStatusAndPermission() {
        SwitchDispatcher mayGoOnline = new SwitchDispatcher(0);
        assertEquals(false, mayGoOnline.apply(new Object(), DriverStatus.BUSY, true));
        assertEquals(true, mayGoOnline.apply(new Object(), DriverStatus.ONLINE, false));
        assertEquals(false, mayGoOnline.apply(new Object(), DriverStatus.OFFLINE, false));
        assertEquals(true, mayGoOnline.apply(new Object(), DriverStatus.OFFLINE, true));
    }
}
