package app.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.ui.contract.DialogEvent;
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A9.17: a get-in-touch action opens its payload as a URL (kind 0) or dials it (other kinds). */
@RunWith(RobolectricTestRunner.class)
public class ContactActionConsumerTest {
    private static Intent act(String payload, int kind) {
        GetInTouchActivity activity = Robolectric.buildActivity(GetInTouchActivity.class).create().get();
        new ContactActionConsumer(new DialogEvent(TimeUnit.SECONDS, payload), kind).accept(activity);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void kindZeroOpensTheUrl() {
        Intent started = act("https://example.com/support", 0);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/support", started.getDataString());
    }

    @Test
    public void otherKindsDialTheNumber() {
        Intent started = act("+4930123456", 1);
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel", started.getData().getScheme());
        assertEquals("+4930123456", started.getData().getSchemeSpecificPart());
    }
}
