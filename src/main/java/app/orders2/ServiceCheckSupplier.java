/*
 * Builds the Completable for one of two VehicleRequestController checks. It completes empty when
 * the check passes and fails with a descriptive Exception otherwise. Each result passes through
 * RxJavaPlugins.onAssembly, so any installed assembly hooks see it.
 */
package app.orders2;

import location.LocationHelper;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableError;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

// mode 0 checks the location services, any other mode the channel setup
public final class ServiceCheckSupplier implements Supplier {

    public final int mode;
    public final VehicleRequestController owner;

    public ServiceCheckSupplier(VehicleRequestController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0: {
                VehicleRequestController owner = this.owner;
                LocationHelper client = owner.locationHelper;
                // The flag is set only for the start(true) call and cleared right after it, so
                // later uses of the helper run with it false.
                client.silent = true;
                client.start(true);
                client.silent = false;
                Completable result;
                // the checker reports nothing when location services are usable
                if (owner.permissionChecker.check(owner) == null) {
                    result = RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
                } else {
                    Exception error = new Exception("Location services not available");
                    result = RxJavaPlugins.onAssembly(new CompletableError(error));
                }
                return result;
            }
            default: {
                Completable result;
                // A false result from checkChannels(true) becomes an error Completable rather than
                // a thrown exception, so subscribers receive it through onError.
                if (this.owner.checkChannels(true)) {
                    result = RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
                } else {
                    Exception error = new Exception("Wrong channels count");
                    result = RxJavaPlugins.onAssembly(new CompletableError(error));
                }
                return result;
            }
        }
    }
}
