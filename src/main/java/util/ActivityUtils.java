package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Starting other apps from an activity. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Opens the address in the app that views it (a browser for web pages). */
    public static void openUrl(Activity activity, String url) {
        startActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0);
    }

    /**
     * Starts the intent; when no app takes it, the text of errorMessageRes (when not 0) is shown
     * as a toast instead.
     */
    public static void startActivity(Activity activity, Intent intent, int errorMessageRes) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (errorMessageRes != 0) {
                Toast.makeText(activity, errorMessageRes, Toast.LENGTH_LONG).show();
            }
        }
    }
}
