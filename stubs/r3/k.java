// Stand-in for a callback of the Facebook SDK's app events (shrunk to r3.k): told when the app settings
// fetch ends (FetchedAppSettingsManager.FetchedAppSettingsCallback), then logs whether settings came.
package r3;

import android.util.Log;

public final class k implements E3.q_2.SettingsCallback {
    @Override
    public void onSettings(E3.AppSettings settings) {
        Log.d("AppEvents", settings != null ? "App settings fetched" : "No app settings fetched");
    }
}
