package launch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Starts an activity for an intent that another app may or may not handle (system settings, a
 * browser, a dialer). When no activity is found, the user sees the given message instead of a
 * crash.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static void launch(Activity activity, Intent intent, int notFoundMessage) {
        startActivity(activity, intent, notFoundMessage);
    }

    public static void startActivity(Context context, Intent intent, int notFoundMessage) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, notFoundMessage, Toast.LENGTH_LONG).show();
        }
    }

    public static void start(Context context, Intent intent, int notFoundMessage) {
        startActivity(context, intent, notFoundMessage);
    }
}
