package app.orders2;

import core.AppContext;

import io.reactivex.rxjava3.core.Scheduler;

import java.time.Clock;

import location.LocationProvider;

import map.MapsFactory;

/**
 * What an order page's controller runs on: the driver's location, the maker of map views, the
 * clock requests are stamped with and the main thread, where results reach the page.
 */
public final class ControllerEnvironment {
    private static ControllerEnvironment shared;

    public final AppContext appContext;
    public final Clock clock;
    private final Scheduler main;
    private final MapsFactory maps;

    private ControllerEnvironment(AppContext appContext) {
        this.appContext = appContext;
        this.clock = Clock.systemUTC();
        this.main = app.scheduling.Scheduler.mainThread();
        this.maps = new MapsFactory(appContext.context);
    }

    /** The app's environment, made on first use. */
    public static synchronized ControllerEnvironment of(AppContext appContext) {
        if (shared == null || shared.appContext != appContext) {
            shared = new ControllerEnvironment(appContext);
        }
        return shared;
    }

    public LocationProvider locationProvider() {
        return LocationProvider.getInstance();
    }

    public MapsFactory mapsFactory() {
        return maps;
    }

    public Scheduler mainScheduler() {
        return main;
    }
}
