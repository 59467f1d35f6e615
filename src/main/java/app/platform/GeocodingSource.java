/*
 * Resolves a GeoPoint to an address through one of two back ends chosen by the constructor: the
 * Android platform Geocoder (kind 0) or a wrapped AddressSource (kind 1). The cache and source
 * fields are typed Object because what they hold depends on kind. For kind 0 they hold a Logger
 * and a Geocoder; for kind 1, a BoundedCache of capacity 50 and the AddressSource. resolve
 * switches on kind and casts to match.
 */
package app.platform;

import geo.GeoPoint;

import android.location.Geocoder;

import app.memory.BoundedCache;
import app.callbacks2.CallbackAdapter;
import app.connection.TaskSupplier;
import app.geocoding.AddressResolver;
import app.geocoding.AddressSource;
import app.logging.Logger;
import app.runtime.DispatchListener;
import app.task.MultiplexTaskHandler;

import com.lanviren.taxi.driver.DriverApp;

import java.util.Objects;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeHide;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorNext;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSubscribeOn;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class GeocodingSource implements AddressResolver {
    /**
     * Any value other than 0 takes the AddressSource path in resolve.
     */
    public final int kind;
    public final Object cache;
    public final Object source;

    public GeocodingSource(DriverApp driverApp) {
        this.kind = 0;
        this.cache = Logger.forClass(GeocodingSource.class);
        this.source = new Geocoder(driverApp);
    }

    public GeocodingSource(AddressSource addressSource) {
        this.kind = 1;
        this.cache = new BoundedCache(50);
        this.source = addressSource;
    }

    @Override
    public final Maybe resolve(GeoPoint geoPoint) {
        Maybe result;
        switch (this.kind) {
            case 0:
                // When no platform geocoder is present, the Maybe fails at once with an Exception
                // and no lookup is attempted.
                if (Geocoder.isPresent()) {
                    TaskSupplier lookup = new TaskSupplier(17, this, geoPoint);
                    // MaybeDefer postpones the TaskSupplier lookup until subscription, so building
                    // the Maybe does no work. The result is then mapped by DispatchListener, and
                    // errors are replaced through CallbackAdapter.
                    Maybe fromLookup = RxJavaPlugins.onAssembly(new MaybeDefer(lookup));
                    DispatchListener listener = new DispatchListener(this, 29);
                    fromLookup.getClass();
                    Maybe mapped = RxJavaPlugins.onAssembly(new MaybeMap(fromLookup, listener));
                    CallbackAdapter adapter = new CallbackAdapter(27);
                    mapped.getClass();
                    Maybe adapted = RxJavaPlugins.onAssembly(new MaybeOnErrorNext(mapped, adapter));
                    Scheduler firstScheduler = app.scheduling.Scheduler.mainThread();
                    adapted.getClass();
                    Objects.requireNonNull(firstScheduler, "scheduler is null");
                    // Emissions are observed on the scheduler from
                    // app.scheduling.Scheduler.mainThread(). The outer
                    // subscribeOn(Schedulers.io()) makes the deferred lookup itself run on an I/O
                    // thread.
                    Maybe scheduled = RxJavaPlugins.onAssembly(new MaybeObserveOn(adapted, firstScheduler));
                    scheduled.getClass();
                    Maybe wrapped = RxJavaPlugins.onAssembly(new MaybeHide(scheduled));
                    Scheduler secondScheduler = Schedulers.io();
                    wrapped.getClass();
                    Objects.requireNonNull(secondScheduler, "scheduler is null");
                    result = RxJavaPlugins.onAssembly(new MaybeSubscribeOn(wrapped, secondScheduler));
                } else {
                    result = Maybe.error(new Exception("No android platform geocoder present."));
                }
                return result;
            default:
                // Delegates to the AddressSource and, on each successful result, runs a
                // MultiplexTaskHandler given this instance and the requested point. Errors and
                // empty results pass through untouched.
                return ((AddressSource) this.source).resolve(geoPoint).doOnSuccess(new MultiplexTaskHandler(26, this, geoPoint));
        }
    }
}
