package intents;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/** Starts other apps' activities. */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    /**
     * Starts the intent from the activity; when no app handles it, the message with id
     * errorMessage is shown instead. Returns whether an app was started.
     */
    public static boolean startSafely(Activity activity, Intent intent, int errorMessage) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
