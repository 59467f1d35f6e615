// Stand-in for the Facebook SDK's FacebookSdk.getLimitEventAndDataUsage (com.facebook, renamed features.FeatureLimits):
// whether the app limited event and data use, kept in the SDK's app-event preferences.
package features;

import android.content.Context;

import com.lanviren.taxi.driver.DriverApp;

public final class FeatureLimits {
    private FeatureLimits() {
    }

    /** The stored "limitEventUsage" flag; false before the app is created or when never set. */
    public static boolean isLimited() {
        DriverApp app = DriverApp.getInstance();
        if (app == null) {
            return false;
        }
        return app.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                .getBoolean("limitEventUsage", false);
    }
}
