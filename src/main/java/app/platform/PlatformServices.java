package app.platform;

import com.lanviren.taxi.driver.DriverApp;

/** The platform's services of the app (ServiceSupplier kind 0), bound to the application. */
public final class PlatformServices {
    public final DriverApp app;

    public PlatformServices(DriverApp app) {
        this.app = app;
    }
}
