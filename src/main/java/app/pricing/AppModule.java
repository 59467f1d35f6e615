package app.pricing;

import app.storage.PreferenceStore;
import app.util.LazyValue;

import com.lanviren.taxi.driver.DriverApp;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The app-wide parts app.platform.ServiceSupplier builds its services from: the application, the
 * preference store (made on first use) and the subject of timing updates the timing store follows.
 */
public final class AppModule {
    public final DriverApp app;
    public final LazyValue<PreferenceStore> preferenceStoreProvider;
    public final BehaviorSubject<Object> subject;

    public AppModule(DriverApp app, LazyValue<PreferenceStore> preferenceStoreProvider, BehaviorSubject<Object> subject) {
        this.app = app;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.subject = subject;
    }
}
