package app.launcher;

import android.content.Context;
import android.content.Intent;

import com.lanviren.taxi.driver.DriverApp;

/**
 * Brings the app to the front where background activity starts are not restricted (before
 * Android 10): the package's launch intent, or, when the package manager has none, the MAIN /
 * LAUNCHER entry of this package.
 */
public final class SecondaryLaunchHandler implements LaunchHandler {

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        return intent;
    }

    @Override
    public Intent createFallbackIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    @Override
    public void launch(DriverApp app, Intent intent) {
        Intent target = intent != null ? intent : createFallbackIntent(app);
        app.startActivity(target);
    }
}
