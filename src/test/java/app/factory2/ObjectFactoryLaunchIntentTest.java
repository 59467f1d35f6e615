package app.factory2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.lanviren.taxi.driver.plugin.service.ForegroundNotificationService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A9.11: ObjectFactory 0 gives the notification tap the MAIN/LAUNCHER intent of the app's own package. */
@RunWith(RobolectricTestRunner.class)
public class ObjectFactoryLaunchIntentTest {
    @Test
    public void notificationTapOpensTheAppsLauncherActivity() {
        ForegroundNotificationService service = Robolectric.buildService(ForegroundNotificationService.class).create().get();

        Intent intent = (Intent) new ObjectFactory(service, 0).get();

        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(service.getPackageName(), intent.getComponent().getPackageName());
        assertEquals("com.lanviren.taxi.newdriver.view.DriverLauncherActivity", intent.getComponent().getClassName());
    }
}
