package app.platform;

import geo.GeoPoint;

import android.location.Geocoder;

import app.cache.BoundedCache;
import app.callbacks2.CallbackAdapter;
import app.connection.TaskSupplier;
import app.geocoding.AddressResolver;
import app.geocoding.AddressSource;
import app.logging.Logger;
import app.runtime.DispatchListener;
import app.task.MultiplexTaskHandler;

import com.lanviren.taxi.driver.DriverApp;

import java.util.Objects;

import Yf.g_2;

public final class GeocodingSource implements AddressResolver {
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
    public final g_2 resolve(GeoPoint geoPoint) {
        g_2 result;
        switch (this.kind) {
            case 0:
                if (Geocoder.isPresent()) {
                    TaskSupplier lookup = new TaskSupplier(17, this, geoPoint);
                    g_2 fromLookup = w2.B_2.l(new jg.f_2(lookup, 1));
                    DispatchListener listener = new DispatchListener(this, 29);
                    fromLookup.getClass();
                    g_2 mapped = w2.B_2.l(new jg.n_2(fromLookup, listener, 1));
                    CallbackAdapter adapter = new CallbackAdapter(27);
                    mapped.getClass();
                    g_2 adapted = w2.B_2.l(new jg.n_2(mapped, adapter, 2));
                    E8.c_2 firstScheduler = ec.a_2.b;
                    adapted.getClass();
                    Objects.requireNonNull(firstScheduler, "scheduler is null");
                    g_2 scheduled = w2.B_2.l(new jg.h_2(adapted, firstScheduler, 3));
                    scheduled.getClass();
                    g_2 wrapped = w2.B_2.l(new jg.c_2(scheduled));
                    Yf.s_2 secondScheduler = xg.e_2.c;
                    wrapped.getClass();
                    Objects.requireNonNull(secondScheduler, "scheduler is null");
                    result = w2.B_2.l(new jg.h_2(wrapped, secondScheduler, 4));
                } else {
                    result = g_2.i(new Exception("No android platform geocoder present."));
                }
                return result;
            default:
                return ((AddressSource) this.source).resolve(geoPoint).g(new MultiplexTaskHandler(26, this, geoPoint));
        }
    }
}
