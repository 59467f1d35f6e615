/*
 * Contract for one way of launching: it reports whether it is supported, builds a main and a
 * fallback intent, and starts an intent through the app.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

import com.lanviren.taxi.driver.DriverApp;

public interface LaunchHandler {

    boolean isSupported();

    Intent createIntent(Context context);

    Intent createFallbackIntent(Context context);

    void launch(DriverApp app, Intent intent);

    LauncherRegistry NONE = LauncherRegistry.DEFAULT_FALLBACK;
}
