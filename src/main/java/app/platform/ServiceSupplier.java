/*
 * Supplier whose kind chooses which service to build from an AppModule. Kind 0 returns a new
 * PlatformServices for the module's app; any other kind returns a TimingStore wired to the
 * module's BehaviorSubject. Each get builds a fresh instance.
 */
package app.platform;

import app.pricing.AppModule;
import app.storage.PreferenceStore;
import app.util.LazyValue;

import com.lanviren.taxi.driver.DriverApp;

import java.util.function.Supplier;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class ServiceSupplier implements Supplier {
    public final int kind;
    public final AppModule module;

    public ServiceSupplier(AppModule appModule, int i) {
        this.kind = i;
        this.module = appModule;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        AppModule appModule = this.module;
        switch (i) {
            case 0:
                PlatformServices platformServices = new PlatformServices((DriverApp) appModule.app);
                return platformServices;
            default:
                TimingStore timingStore = new TimingStore((DriverApp) appModule.app, (PreferenceStore) ((LazyValue) appModule.preferenceStoreProvider).get());
                BehaviorSubject subject = (BehaviorSubject) appModule.subject;
                timingStore.updates = subject;
                ResultCallback resultCallback = new ResultCallback(timingStore, 1);
                Consumer onError = Functions.ON_ERROR_MISSING;
                subject.getClass();
                // The TimingStore keeps the subject as its updates field and is also subscribed to
                // it through ResultCallback mode 1. A BehaviorSubject replays its latest value to
                // a new subscriber immediately, and errors go to RxJava's missing-error handler.
                subject.subscribe(new LambdaObserver(resultCallback, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                return timingStore;
        }
    }
}
