package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.lanviren.taxi.driver.DriverApp;

/**
 * Brings the app to the front on Android 10 and later, where an app in the background may start
 * an activity only while it is allowed to draw over other apps. Without that permission the
 * intent is null and the fallback opens the permission page for this app.
 */
public final class PrimaryLaunchHandler implements LaunchHandler {

    @Override
    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @Override
    public Intent createIntent(Context context) {
        if (!Settings.canDrawOverlays(context)) {
            return null;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        return intent;
    }

    @Override
    public Intent createFallbackIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void launch(DriverApp app, Intent intent) {
        Intent target = intent != null ? intent : createFallbackIntent(app);
        app.startActivity(target);
    }
}
