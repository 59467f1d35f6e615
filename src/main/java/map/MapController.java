package map;

import android.os.Handler;
import android.os.Looper;

import app.model.Location;

import common.BoundsBuilder;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import location.LocationProvider;

import orders.Order;

import route.RoutePoint;

/**
 * The trip page's map: the order's points (from the next one on) and the linked order's, the
 * pickup, the driver's position, the route line and the traffic layer, drawn into a map holder.
 * Camera mode 1 fits all the points, mode 2 follows the driver. While a view is attached the map
 * follows the driver's location and refreshes every few seconds.
 */
public final class MapController {
    public static final int CAMERA_FIT_POINTS = 1;
    public static final int CAMERA_FOLLOW_DRIVER = 2;
    public static final long REFRESH_MILLIS = 5_000L;

    public Order order;
    public Order linkedOrder;
    public final LocationProvider locationProvider;
    public final String mapStyle;
    public final MapSettings mapSettings;
    public final MapsFactory mapsFactory;
    /** The points the map shows for an order (the controller's choice of them). */
    public final Function<Object, Object> pointsFunction;
    /** Told of each route the map draws. */
    public final Consumer<Object> routeListener;
    /** Told of taps on the map's points (the tapped point's index). */
    public Consumer<Object> clickListener;
    /** The screen callback the binding sets while the page is bound, or null. */
    public Object callback;
    public Location pickupLocation;
    public final Traffic traffic = new Traffic();
    public boolean destroyed;
    public Disposable locationDisposable;
    public final MapHolder mapHolder;
    public final RefreshTask refreshTask = new RefreshTask(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int cameraMode;
    public Object view;
    public Location driverLocation;

    public MapController(Order order, LocationProvider locationProvider, String mapStyle, MapSettings mapSettings,
                         MapsFactory mapsFactory, Function<Object, Object> pointsFunction, Consumer<Object> routeListener) {
        this.order = order;
        this.locationProvider = locationProvider;
        this.mapStyle = mapStyle;
        this.mapSettings = mapSettings;
        this.mapsFactory = mapsFactory;
        this.pointsFunction = pointsFunction;
        this.routeListener = routeListener;
        this.mapHolder = mapsFactory.create(mapStyle);
        this.traffic.enabled = mapSettings.trafficEnabled;
        this.cameraMode = mapSettings.defaultCameraMode;
        this.mapHolder.traffic = traffic.enabled;
    }

    public void setPickupLocation(Location location) {
        this.pickupLocation = location;
        updateMarkers();
    }

    public void setTrafficEnabled(boolean enabled) {
        traffic.enabled = enabled;
        mapHolder.traffic = enabled;
    }

    public void setLinkedOrder(Order linked) {
        this.linkedOrder = linked;
        updateMarkers();
    }

    public void setCallback(Object callback) {
        this.callback = callback;
    }

    public int defaultCameraMode() {
        return mapSettings.defaultCameraMode;
    }

    /** The camera mode the map starts in (the settings' default). */
    public int getMode() {
        return mapSettings.defaultCameraMode;
    }

    public void setMode(int mode) {
        setCameraMode(mode);
    }

    /** Takes the route line off the map (the argument, the trip page passes null, is unused). */
    public void clearRoute(Object unused) {
        mapHolder.setRoute(java.util.Collections.emptyList());
    }

    public void setCameraMode(int mode) {
        this.cameraMode = mode;
    }

    /** The markers: the order's points the points function gives, and the linked order's. */
    @SuppressWarnings("unchecked")
    public void updateMarkers() {
        List<Location> markers = new ArrayList<>();
        collectPoints(markers);
        mapHolder.setMarkers(markers);
    }

    /** Adds the points the map shows to points. */
    @SuppressWarnings("unchecked")
    public void collectPoints(List<Location> points) {
        if (order != null) {
            addAll(points, order);
        }
        if (linkedOrder != null) {
            addAll(points, linkedOrder);
        }
    }

    @SuppressWarnings("unchecked")
    private void addAll(List<Location> points, Order of) {
        Object shown;
        try {
            shown = pointsFunction.apply(of);
        } catch (Throwable error) {
            throw new IllegalStateException("points of " + of, error);
        }
        if (shown instanceof Collection) {
            for (Object point : (Collection<Object>) shown) {
                Location location = point instanceof RoutePoint ? ((RoutePoint) point).coordinates : (Location) point;
                if (location != null) {
                    points.add(location);
                }
            }
        }
    }

    public void showBounds(MapBounds bounds, boolean animate, boolean withDriver) {
        MapBounds shown = bounds;
        if (withDriver && driverLocation != null) {
            LinkedList<Location> corners = new LinkedList<>();
            if (bounds != null) {
                corners.add(new Location(bounds.south, bounds.west, 0L));
                corners.add(new Location(bounds.north, bounds.east, 0L));
            }
            corners.add(driverLocation);
            shown = BoundsBuilder.build(corners);
        }
        if (shown != null) {
            mapHolder.moveCamera(shown, animate);
        }
    }

    /** Draws the route line and tells the route listener of it. */
    public void showRoute(List<Location> points) {
        mapHolder.setRoute(points);
        try {
            routeListener.accept(points);
        } catch (Throwable error) {
            throw new IllegalStateException("route listener", error);
        }
    }

    /**
     * The view the map is drawn in, or null when none is: while one is, the map follows the
     * driver's location and refreshes.
     */
    public void attachView(Object view) {
        this.view = view;
        if (locationDisposable != null) {
            locationDisposable.dispose();
            locationDisposable = null;
        }
        if (view != null && !destroyed) {
            locationDisposable = locationProvider.updates.subscribe(this::onLocation);
            refreshTask.schedule();
        } else if (refreshTask.scheduled) {
            handler.removeCallbacks(refreshTask);
            refreshTask.scheduled = false;
        }
    }

    private void onLocation(Location location) {
        driverLocation = location;
        if (cameraMode == CAMERA_FOLLOW_DRIVER) {
            mapHolder.moveCamera(new MapBounds(location.latitude, location.longitude, location.latitude, location.longitude), true);
        }
    }

    /** Draws the map again: the markers when markers is set, the camera when camera is set. */
    public void redraw(boolean markers, boolean camera) {
        if (destroyed) {
            return;
        }
        if (markers) {
            updateMarkers();
        }
        if (camera) {
            if (cameraMode == CAMERA_FOLLOW_DRIVER && driverLocation != null) {
                onLocation(driverLocation);
            } else {
                LinkedList<Location> points = new LinkedList<>();
                collectPoints(points);
                showBounds(BoundsBuilder.build(points), true, true);
            }
        }
    }

    /** The distance between two locations along the earth's surface, in metres. */
    public static float distanceMeters(Location from, Location to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (6_371_000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** The traffic layer's state. */
    public static final class Traffic {
        public boolean enabled;
    }

    /** Redraws the map every REFRESH_MILLIS while scheduled. */
    public static final class RefreshTask implements Runnable {
        public final MapController map;
        public boolean scheduled;

        RefreshTask(MapController map) {
            this.map = map;
        }

        void schedule() {
            if (!scheduled) {
                scheduled = true;
                map.handler.postDelayed(this, REFRESH_MILLIS);
            }
        }

        @Override
        public void run() {
            scheduled = false;
            if (map.destroyed || map.view == null) {
                return;
            }
            map.redraw(true, false);
            schedule();
        }
    }
}
