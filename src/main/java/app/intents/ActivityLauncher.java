package app.intents;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanviren.taxi.driver.R;

/**
 * Hands a screen's link or phone number to the app that takes it: a URL to the browser, a number
 * to the dialer. When no installed app takes the intent, the user sees a message instead of a
 * crash.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    /** Opens {@code url} in the browser. */
    public static void openUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        launch.ActivityLauncher.startActivity(activity, intent, R.string.error_no_browser);
    }

    /** Opens the dialer with {@code phone} filled in; the user places the call. */
    public static void callPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
        launch.ActivityLauncher.startActivity(activity, intent, R.string.error_no_phone_app);
    }
}
