package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;

import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class LauncherRegistryTest {
    @Test
    public void activeLauncherBringsTheAppForwardOrAsksForTheOverlayPermission() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        LaunchHandler launcher = LauncherRegistry.activeLauncher;
        // SDK 35: the first handler in priority order that supports it.
        assertTrue(launcher instanceof PrimaryLaunchHandler);

        ShadowSettings.setCanDrawOverlays(false);
        assertNull(launcher.createIntent(app));
        launcher.launch(app, launcher.createIntent(app));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        launcher.launch(app, launcher.createIntent(app));
        started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DriverLauncherActivity.class.getName(), started.getComponent().getClassName());
    }
}
