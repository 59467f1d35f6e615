package app.platform;

import static org.junit.Assert.assertEquals;

import app.core.RouteHandler;
import app.dispatch3.DriverSessionPresenter;
import app.geocoding.AddressSource;
import app.model.Capability;
import app.session.ProfileTask;
import app.session.SessionImpl;
import geo.GeoPoint;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import model.DriverProfile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A5.8: addresses come from the backend only when the profile grants GEOCODE, else the platform; results are cached. */
@RunWith(RobolectricTestRunner.class)
public class GeocodingSourceTest {
    @Test
    public void profileCapabilityPicksTheGeocoderAndResultsAreCached() {
        AddressSource source = new AddressSource(point -> Maybe.just("Server St"), point -> Maybe.just("Platform St"));
        GeocodingSource geocoding = new GeocodingSource(source);
        RouteHandler handler = new RouteHandler(geocoding);
        DriverSessionPresenter presenter = new DriverSessionPresenter(Schedulers.trampoline());
        DriverProfile profile = new DriverProfile();
        presenter.driverProfile = profile;
        ProfileTask task = new ProfileTask(new SessionImpl(null, presenter, null, null, handler), 1);
        GeoPoint point = new GeoPoint(52.5, 13.4);

        task.run();
        assertEquals("Platform St", handler.resolve(point).blockingGet());

        profile.capabilities = new ArrayList(Arrays.asList(Capability.GEOCODE));
        task.run();
        assertEquals("Server St", handler.resolve(point).blockingGet());
        assertEquals("Server St", ((app.memory.BoundedCache) geocoding.cache).map.get(point));
    }
}
