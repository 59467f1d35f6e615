package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.Location;
import app.os.MainHandler;
import app.security.root.RootDetector;
import app.tracking.LocationObserver;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import registry.ListenerRegistry;

/** A5.10: fixes pass only when more accurate or moved far enough, once each, and only while someone listens. */
@RunWith(RobolectricTestRunner.class)
public class LocationListCollectorTest {
    private static Location fix(double lat, long time, float accuracy) {
        Location location = new Location(lat, 13.4, time);
        location.accuracy = accuracy;
        return location;
    }

    @Test
    public void filtersFixesAndRegistersOnlyWhileListened() {
        ListenerRegistry source = new ListenerRegistry();
        LocationListCollector collector = new LocationListCollector(new RootDetector(source, 0), new MainHandler());
        List<Location> got = new ArrayList<>();
        LocationObserver listener = new LocationObserver() {
            public void onLocationChanged(Location location) { got.add(location); }
            public void onLocationsAvailable(AbstractList locations, boolean available) {}
            public void onLocationsReceived(AbstractList locations) {}
            public void onBatchReceived(ArrayList locations) {}
        };
        collector.addListener(listener);
        assertEquals(Arrays.asList(collector), source.listeners);

        Location first = fix(52.5, 1000, 20);
        Location sharper = fix(52.5, 2000, 18);
        Location moved = fix(52.501, 4000, 30);
        collector.onLocationChanged(first);
        collector.onLocationChanged(fix(52.5, 1500, 30));   // worse and not moved
        collector.onLocationChanged(sharper);
        collector.onLocationChanged(fix(52.5, 2000, 5));    // not newer
        collector.onLocationChanged(moved);
        assertEquals(Arrays.asList(first, sharper, moved), got);

        collector.removeListener(listener);
        assertTrue(source.listeners.isEmpty());
    }
}
