package core;

import android.content.Context;

import com.lanviren.taxi.driver.DriverApp;

/**
 * What every screen is built with (the presenters take it in their constructors and hand it to their
 * base) and, through get(), the application's Context for code that has no screen at hand, e.g. the
 * app-indexing request of AppUtils, which reads the package name and version from it.
 *
 * Files name it core., app., context., app.context., host., app.platform. and api.AppContext: all are
 * this one type.
 */
public final class AppContext {

    /** The application's Context; screens read their resources and system services from it. */
    public final Context context;

    public AppContext(Context context) {
        // An Activity or a view's Context would be kept alive by every screen built with this one.
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
    }

    /**
     * The running application. Throws while the Application has not been created yet, which
     * happens only when code runs outside the app's process start.
     */
    public static Context get() {
        DriverApp app = DriverApp.getInstance();
        if (app == null) {
            throw new IllegalStateException("The application is not created yet");
        }
        return app;
    }
}
