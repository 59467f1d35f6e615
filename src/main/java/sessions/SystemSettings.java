package sessions;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateFormat;

/** The device settings the session reads: network connectivity and the 12/24-hour time format. */
public final class SystemSettings {
    public final Context context;

    public SystemSettings(Context context) {
        this.context = context;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The time-of-day pattern for the device's format: "HH:mm" (24-hour) or "h:mm a". */
    public String timeFormat() {
        return DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a";
    }
}
