// Stand-in for FirebaseApp (com.google.firebase.FirebaseApp, shrunk to T5.h_2; Firebase is not served by
// Maven Central). The default app exists once the Android application does, as Firebase's init provider
// makes it at start.
package T5;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lanviren.taxi.driver.DriverApp;

public final class h_2 {
    private static h_2 instance;

    public final DriverApp application;

    private h_2(DriverApp application) {
        this.application = application;
    }

    /** The default app (getInstance); IllegalStateException before the application is created. */
    public static synchronized h_2 c() {
        DriverApp app = DriverApp.getInstance();
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process "
                    + "com.lanviren.taxi.driver. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        if (instance == null || instance.application != app) {
            instance = new h_2(app);
        }
        return instance;
    }

    /**
     * Whether data collection is on by default (isDataCollectionDefaultEnabled): the manifest's
     * "firebase_data_collection_default_enabled" meta-data, true when it is absent.
     */
    public boolean h() {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("firebase_data_collection_default_enabled")) {
                return info.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data to read: the default holds
        }
        return true;
    }
}
