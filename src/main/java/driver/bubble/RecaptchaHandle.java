package driver.bubble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.SystemClock;

import app.callbacks.DispatchListener;
import app.di2.AppComponent;
import app.dispatch3.DriverSessionPresenter;
import app.logging.Logger;
import app.session.SessionContext;
import app.ui2.TransitionListener;
import app.wiring.ProviderChange;

import gps.GpsAccumulator;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import location.LocationPoint;
import location.LocationProviders;

import orders.Order;

import stats.LocationStatistics;
import stats.OrderStatistics;

import time.ServerClock;

/**
 * The order-statistics tracker: a listener of the signed-in session. An order on its trip
 * (transferring) is followed from then on: a restore of the app or a reboot of the device during
 * it (RestoreDetector), the location providers switched on or off and fixes from a mock location
 * provider go to the server as the order's marks (620); when it ends, the gaps and accuracy of the location fixes during it go as its
 * statistics (621). startElapsed is the process start in elapsed realtime, which RestoreDetector
 * compares with the server clock.
 */
public final class RecaptchaHandle implements TransitionListener {
    public final Logger log = Logger.forClass(RecaptchaHandle.class);
    // Ids (model.Money) of the orders whose statistics are being gathered.
    public final Set trackedOrderIds = ConcurrentHashMap.newKeySet();
    // Milliseconds since boot, read on each call (EventSupplier kind 0).
    public final Supplier elapsedRealtime = new EventSupplier(0);
    // Milliseconds since boot when this process started tracking.
    public final long startElapsed = SystemClock.elapsedRealtime();
    // The location fixes of each followed order.
    public final Map<Object, GpsAccumulator> fixes = new ConcurrentHashMap<>();
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final Context context;

    public RecaptchaHandle(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(SessionContext session) {
        AppComponent component = (AppComponent) session.component.driverComponent;
        DriverSessionPresenter presenter = DriverSessionPresenter.current();
        ServerClock clock = component.serverClock();
        Observable<Order> orders = component.ordersRepository().store.feed.updatedOrders;
        subscriptions.add(orders.filter(new DispatchListener(14)).filter(new OrderStatisticsTracker(this, 0))
                .doOnNext(order -> fixes.put(((Order) order).getInfo().id, new GpsAccumulator()))
                .doOnNext(new OrderStatisticsTracker(this, 6))
                .concatMap(order -> (Observable<?>) new RestoreDetector(this, clock, 0).apply(order))
                .subscribe(new ChannelTracker(presenter, 0), new OrderStatisticsTracker(this, 3)));
        subscriptions.add(orders.filter(new OrderStatisticsTracker(this, 1)).filter(order -> !new DispatchListener(0).test(order))
                .doOnNext(new OrderStatisticsTracker(this, 2))
                .concatMap(order -> Observable.fromCallable(() -> new OrderStatisticsTracker(this, 0).apply(order, statistics((Order) order)))
                        .onErrorResumeNext(error -> (Observable) new OrderStatisticsTracker(this, 0).apply(error)))
                .subscribe(statistics -> {
                    new ChannelTracker(presenter, 1).accept(statistics);
                    new OrderStatisticsTracker(this, 7).accept(statistics);
                }));
        Observable<Object> points = presenter.locationStore.deviceLocations.map(fix -> {
            app.model.Location location = (app.model.Location) fix;
            return (Object) new LocationPoint(location.latitude, location.longitude, location.timestamp, location.accuracy, location.mocked);
        }).share();
        subscriptions.add(points.subscribe(point -> {
            for (GpsAccumulator accumulator : fixes.values()) {
                new DispatchListener(0).apply(accumulator, point);
            }
        }));
        LocationProviders providers = new LocationProviders(context);
        Observable<Object> changes = Observable.create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    emitter.onNext(new ProviderChange());
                }
            };
            context.registerReceiver(receiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
            emitter.setCancellable(() -> {
                try {
                    context.unregisterReceiver(receiver);
                } catch (IllegalArgumentException gone) {
                    // A session that ends after its context dropped its receivers (a test's late disconnect).
                }
            });
        }).share();
        subscriptions.add(Observable.merge(changes.map(new LocationStateMapper(providers, 0)).distinctUntilChanged(),
                        changes.map(new LocationStateMapper(providers, 1)).distinctUntilChanged(),
                        points.filter(new DispatchListener(10)).map(new DispatchListener(11)))
                .concatMap(event -> (Observable<?>) new RestoreDetector(this, clock, 1).apply(event))
                .subscribe(new ChannelTracker(presenter, 0), new OrderStatisticsTracker(this, 3)));
    }

    @Override
    public void onDetach(SessionContext session) {
        subscriptions.clear();
    }

    /** The order's location statistics from its fixes: the time without a fix and the fixes by accuracy. */
    private OrderStatistics statistics(Order order) {
        GpsAccumulator.Stats stats = fixes.remove(order.getInfo().id).stats;
        LocationStatistics locations = new LocationStatistics();
        locations.noLocationsTime = stats.gapMillis;
        locations.locationFrom0MetersCount = stats.under100Count;
        locations.locationsFrom100MetersCount = stats.under500Count;
        locations.locationsFrom500MetersCount = stats.under1000Count;
        locations.locationsFrom1000MetersCount = stats.overCount;
        return new OrderStatistics(order.getInfo().id, locations);
    }
}
