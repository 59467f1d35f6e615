// Stand-in for the Facebook SDK's Graph request callbacks (com.facebook, shrunk to q3.o_2). Kind 1 takes the
// Conversions API gateway settings ("/cloudbridge_settings"): the first entry of "data" gives the gateway
// url, dataset id and access key, kept in the SDK's preferences; without it the gateway stays off.
package q3;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class o_2 implements r_2.Callback {
    public static final String PREFERENCES = "com.facebook.sdk.CloudBridgeSavedCredentials";
    /** Whether gateway settings were received. */
    public static volatile boolean enabled;

    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(JSONObject response) {
        switch (kind) {
            case 1: {
                JSONArray data = response == null ? null : response.optJSONArray("data");
                JSONObject settings = data == null ? null : data.optJSONObject(0);
                if (settings == null) {
                    Log.d("FacebookSDK.t3.c", "CAPI gateway settings are not available");
                    return;
                }
                Context context = j.a();
                context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                        .putString("com.facebook.appevents.SavedCloudBridgeSettings.Endpoint", settings.optString("url"))
                        .putString("com.facebook.appevents.SavedCloudBridgeSettings.DatasetID", settings.optString("dataset_id"))
                        .putString("com.facebook.appevents.SavedCloudBridgeSettings.AccessKey", settings.optString("access_key"))
                        .apply();
                enabled = true;
                return;
            }
            default:
                throw new IllegalStateException("Unknown callback kind " + kind);
        }
    }
}
