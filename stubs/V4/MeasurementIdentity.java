// Stand-in for Google Analytics for Firebase's app identity (app-measurement, reached through t0_2.j()).
package V4;

import com.lanviren.taxi.driver.DriverApp;

public final class MeasurementIdentity {
    /** The app id: the app's package name; null before the app is created. */
    public String B() {
        DriverApp app = DriverApp.getInstance();
        return app != null ? app.getPackageName() : null;
    }
}
