package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity;
import links.NotificationLink;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A3.4: a notification's link opens in the browser from the notification details screen. */
@RunWith(RobolectricTestRunner.class)
public class RoutedConsumerTest {
    @Test
    public void notificationLinkOpensAViewIntent() {
        NotificationDetailsActivity screen = Robolectric.buildActivity(NotificationDetailsActivity.class).setup().get();
        new RoutedConsumer(new NotificationLink("https://example.com/news"), 22).accept(screen);

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/news", started.getDataString());
    }
}
