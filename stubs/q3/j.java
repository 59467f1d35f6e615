// Stand-in for the Facebook SDK's FacebookSdk (com.facebook, shrunk to q3.j): the SDK is not linked into
// this build; its application context is the app's.
package q3;

import android.content.Context;

import java.util.concurrent.Executor;

import com.lanviren.taxi.driver.DriverApp;

public final class j {
    private j() {
    }

    /** The application context (getApplicationContext); throws before the app is created. */
    public static Context a() {
        DriverApp app = DriverApp.getInstance();
        if (app == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return app.getApplicationContext();
    }

    /** The Facebook app id (getApplicationId); null when the manifest names none. */
    public static String b() {
        return sdk.Sdk.appId();
    }

    /** The SDK's background executor (getExecutor). */
    public static Executor c() {
        return sdk.Sdk.executor();
    }
}
