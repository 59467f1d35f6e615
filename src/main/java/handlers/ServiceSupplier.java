package handlers;

import android.content.Intent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Supplier;

import services.JobService;

/**
 * A job request without a subject, chosen by kind. 19: opens the balance top-up
 * (DriverEnterAmountActivity) so the driver can add credit.
 */
public final class ServiceSupplier implements Supplier<Completable> {
    public final JobService service;
    public final int kind;

    public ServiceSupplier(JobService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Completable get() {
        return Completable.fromAction(() -> service.start(new Intent(service.context, com.lanviren.taxi.driver.view.DriverEnterAmountActivity.class)));
    }
}
