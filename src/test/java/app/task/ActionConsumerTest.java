package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import app.drawer.DrawerBinding;
import app.holders.LinkHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A4.25: a drawer link opens the browser; an invalid link opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class ActionConsumerTest {
    @Test
    public void drawerLinkOpensBrowserOnlyForValidUrl() {
        Application app = RuntimeEnvironment.getApplication();
        DrawerBinding drawer = new DrawerBinding(app, null, null);

        new ActionConsumer((LinkHolder) () -> "https://help.example.org/driver", 7).accept(drawer);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://help.example.org/driver", opened.getDataString());

        new ActionConsumer((LinkHolder) () -> "javascript:alert(1)", 7).accept(drawer);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
