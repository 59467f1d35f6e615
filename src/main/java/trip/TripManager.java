package trip;

import app.connection.RouteCalculator;
import app.model.Location;

import core.AppContext;

import domain.OrderStatus;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import location.LocationProvider;

import map.MapSettings;

import model.Money;

import ontheway.OnTheWayScreen;

import orders.Order;
import orders.OrderDetails;

import settings.TrackingSettings;

import tripapi.StatusChangeResult;

/**
 * The trips in progress: the orders the driver runs (by id), the moves of their statuses and of
 * their points, and what the trip page needs for its map and route. A status change goes to the
 * server, and a cancellation that costs a fee first waits for the driver to confirm it. Changes
 * the server accepted are applied to the order, which then goes out on statusUpdates.
 */
public final class TripManager {
    private static TripManager instance;

    /** An average city speed (30 km/h) for the arrival estimates, in m/s. */
    public static final double AVERAGE_SPEED = 30.0 / 3.6;

    public final AppContext appContext;
    public final RouteCalculator routeCalculator = new RouteCalculator(AVERAGE_SPEED);
    public final String mapStyle = "driver";
    /** How the trip's map starts; the main page's traffic switch sets it. */
    public MapSettings mapSettings = new MapSettings(false, map.MapController.CAMERA_FIT_POINTS);
    public final Supplier<OnTheWayScreen> screenFactory = OnTheWayScreen::new;
    public final LocationProvider locationState = LocationProvider.getInstance();
    public final config.Setting trackingConfig = new config.Setting(new TrackingSettings(true));
    public final PublishSubject<Object> tripEvents = PublishSubject.create();
    public final PublishSubject<Order> statusUpdates = PublishSubject.create();
    private final Map<Money, Order> orders = new ConcurrentHashMap<>();
    /** The ids of the linked orders not yet started. */
    private final java.util.Set<Money> linked = ConcurrentHashMap.newKeySet();

    private TripManager(AppContext appContext) {
        this.appContext = appContext;
    }

    public static synchronized TripManager get(AppContext appContext) {
        if (instance == null || instance.appContext != appContext) {
            instance = new TripManager(appContext);
        }
        return instance;
    }

    /** The trips of the AppContext last asked for (get), or null before any. */
    public static synchronized TripManager current() {
        return instance;
    }

    /** Events of the trips besides status changes (TripEvent). */
    public Observable<Object> events() {
        return tripEvents;
    }

    /** The order runs on this trip; requests for its id apply to it. */
    public void track(Order order) {
        if (order != null && order.getInfo() != null) {
            orders.put(order.getInfo().id, order);
        }
    }

    public Order order(Money key) {
        return key != null ? orders.get(key) : null;
    }

    /** A linked order joined the trip of the order running now. */
    public void addLinkedOrder(Order linked) {
        track(linked);
        this.linked.add(linked.getInfo().id);
        tripEvents.onNext(new TripEvent(TripEvent.Type.LINKED_ORDER_ADDED, linked, null));
    }

    /**
     * Moves the order with the key from status to the change's target: the move goes to the server
     * through the driver's session (with the time and location, and a confirmed change with the fee
     * agreed to), and the answer is the server's: accepted when it gave the order the target status,
     * which is then applied to the order here; refused otherwise, with the fee a cancellation costs
     * when the server asks the driver to confirm one; refused too when no answer comes (the request failed).
     */
    public Single<StatusChangeResult> changeStatus(Money key, OrderStatus status, StatusChange change, Location location, long time) {
        OrderStatus target = change.targetStatus;
        Order order = order(key);
        return app.dispatch3.DriverSessionPresenter.current().changeOrderStatus(key, target, location, time, change.confirmed ? change.fee : null).map(reply -> {
            model.OrderStatusEvent answer = (model.OrderStatusEvent) reply;
            boolean accepted = target.name().equals(String.valueOf(answer.state));
            if (accepted && order != null && order.details() != null && order.status() != target) {
                apply(order, target, time);
            }
            return new StatusChangeResult(key, target, accepted, accepted ? null : answer.cancellationFee, accepted ? null : "the server keeps the order " + answer.state);
        }).onErrorReturn(error -> new StatusChangeResult(key, target, false, null, String.valueOf(error)));
    }

    /** Records the order's move to target at time (its payload's time from now on) and tells the observers (also when the server moved it: 610). */
    public void apply(Order order, OrderStatus target, long time) {
        OrderDetails details = order.details();
        details.status = target;
        if (order.payload instanceof app.protocol.PayloadInfo) {
            app.protocol.PayloadInfo payload = (app.protocol.PayloadInfo) order.payload;
            payload.timestamp = time;
            if (payload.history != null) {
                try {
                    payload.history.add(new orders.StatusChange(target, time));
                } catch (UnsupportedOperationException fixed) {
                    // A history the server sent as a fixed list stays as it came.
                }
            }
        }
        if (target == OrderStatus.TRANSFERRING) {
            order.stopIndex = 1;
        }
        order.refresh();
        statusUpdates.onNext(order);
        // A linked order that starts is the trip's own now; one cancelled leaves the trip.
        if ((target == OrderStatus.STARTED || target.name().startsWith("CANCELLED")) && order.getInfo() != null
                && linked.remove(order.getInfo().id) && target != OrderStatus.STARTED) {
            tripEvents.onNext(new TripEvent(TripEvent.Type.LINKED_ORDER_CANCELLED, order, null));
        }
    }

    /**
     * The driver completed the stop at pointIndex of the order (at location): the trip goes on to
     * the next point.
     */
    public Completable completePoint(Money key, int pointIndex, Location location) {
        return Completable.fromAction(() -> {
            Order order = order(key);
            if (order == null) {
                throw new IllegalStateException("unknown order " + key);
            }
            if (pointIndex < 0 || pointIndex >= order.pointCount() - 1) {
                throw new IllegalStateException("point " + pointIndex + " is not an intermediate stop of " + key);
            }
            order.stopIndex = pointIndex + 1;
            order.refresh();
            statusUpdates.onNext(order);
        });
    }
}
