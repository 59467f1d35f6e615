package app.platform;

import app.pricing.AppModule;
import app.storage.PreferenceStore;
import app.util.LazyValue;

import com.lanviren.taxi.driver.DriverApp;

import java.util.function.Supplier;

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
                yg.b_2 subject = (yg.b_2) appModule.subject;
                timingStore.updates = subject;
                ResultCallback resultCallback = new ResultCallback(timingStore, 1);
                V4.E_2 onError = dg.e_2.f;
                subject.getClass();
                subject.f(new gg.i_2(resultCallback, onError));
                return timingStore;
        }
    }
}
