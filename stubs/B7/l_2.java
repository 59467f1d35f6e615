// Stand-in for the Facebook SDK's AttributionIdentifiers (com.facebook.internal, shrunk to B7.l_2): the
// ids app events are attributed to: here the device's Android id.
package B7;

import android.content.Context;
import android.provider.Settings;

public final class l_2 {
    public final String androidId;

    private l_2(String androidId) {
        this.androidId = androidId;
    }

    /** The identifiers of this device, or null when it has none (getAttributionIdentifiers). */
    public static l_2 K(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? new l_2(id) : null;
    }
}
