package app.orders2;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import app.model.Location;

import config.Setting;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import location.LocationProvider;

import orders.Order;

import tracking.LocationTracker;

import trip.TripManager;

/**
 * Tracks the trip's route while the page shows and tracking is on (config): it records the
 * driver's fixes, and every routeRefreshInterval redraws the map's route from the order's points,
 * counting down to the next refresh on the tracking view (ms left).
 */
public final class RouteTracker {
    public final BehaviorSubject<Long> trackingView;
    public final TripManager tripManager;
    public final DriverOnTheWayController controller;
    public final LocationProvider locationProvider;
    public final Order order;
    public final Setting config;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Recorder locationTracker;
    public final Runnable updateTask = this::refresh;
    public CountDownTimer countdown;
    public boolean running;

    public RouteTracker(BehaviorSubject<Long> trackingView, TripManager tripManager, DriverOnTheWayController controller,
                        LocationProvider locationProvider, Order order) {
        this.trackingView = trackingView;
        this.tripManager = tripManager;
        this.controller = controller;
        this.locationProvider = locationProvider;
        this.order = order;
        this.config = tripManager.trackingConfig;
        this.locationTracker = new Recorder(locationProvider);
        this.countdown = newCountdown();
        // The trip's requests for this order go to the trip manager by the order's id.
        tripManager.track(order);
    }

    private CountDownTimer newCountdown() {
        long interval = DriverOnTheWayController.routeRefreshInterval;
        return new CountDownTimer(interval, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                trackingView.onNext(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                trackingView.onNext(0L);
                handler.post(updateTask);
            }
        };
    }

    /** Starts tracking: recording, a refresh now, and the countdown to the next one. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        locationTracker.start();
        handler.post(updateTask);
    }

    /** Redraws the route from the driver's position through the order's remaining points. */
    public void refresh() {
        if (!running) {
            return;
        }
        java.util.ArrayList<Location> points = new java.util.ArrayList<>();
        Location driver = locationProvider.getLastLocation();
        if (driver != null) {
            points.add(driver);
        }
        for (int index = Math.max(0, order.getNextPointIndex()); index < order.pointCount(); index++) {
            route.RoutePoint point = order.point(index);
            if (point != null && point.coordinates != null) {
                points.add(point.coordinates);
            }
        }
        controller.mapController.showRoute(points);
        countdown.cancel();
        countdown = newCountdown();
        countdown.start();
    }

    /** Records the driver's fixes into a LocationTracker while started. */
    public static final class Recorder {
        public final LocationProvider locationProvider;
        public final LocationTracker tracker = new LocationTracker();
        private io.reactivex.rxjava3.disposables.Disposable subscription;

        Recorder(LocationProvider locationProvider) {
            this.locationProvider = locationProvider;
        }

        public void start() {
            if (subscription == null || subscription.isDisposed()) {
                subscription = locationProvider.updates.subscribe(tracker.track::add);
            }
        }

        /** Stops recording; what was recorded stays. */
        public void pause() {
            if (subscription != null) {
                subscription.dispose();
                subscription = null;
            }
        }

        /** Stops recording and drops what was recorded. */
        public void stop() {
            pause();
            tracker.track.clear();
        }
    }
}
