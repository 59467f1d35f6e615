// Stand-in for the Facebook SDK's FacebookSdk (com.facebook, renamed sdk.Sdk): the SDK is not linked into this build.
// The app id is the application's "com.facebook.sdk.ApplicationId" manifest meta-data, as in the SDK.
package sdk;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lanviren.taxi.driver.DriverApp;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Sdk {
    private static ExecutorService executor;

    private Sdk() {
    }

    /** The Facebook app id from the manifest, or null when the app is not created or has none. */
    public static String appId() {
        DriverApp app = DriverApp.getInstance();
        if (app == null) {
            return null;
        }
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object id = info.metaData.get("com.facebook.sdk.ApplicationId");
            return id == null ? null : String.valueOf(id);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The SDK's background executor, made on first use. */
    public static synchronized Executor executor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "FacebookSdk");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
