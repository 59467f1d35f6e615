package app.security.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.wiring.SystemChange;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sessions.SessionHolder;

/** A11.2: system changes mark the time unsynced, reset the formatter and reconnect the socket. */
@RunWith(RobolectricTestRunner.class)
public class RootDetectorSystemChangeTest {
    @Test
    public void dateChangeMarksTimeUnsyncedAndIsPublished() {
        SessionHolder holder = new SessionHolder(RuntimeEnvironment.getApplication(), () -> { });
        holder.timeState.synced.post(true);
        holder.sessionController.formatter.cachedPattern = new java.text.SimpleDateFormat("HH:mm");

        new RootDetector(holder, 0).onSystemConfigChanged(SystemChange.DATE_TIME);
        assertFalse(holder.timeState.synced.get());
        assertEquals(SystemChange.DATE_TIME, holder.configChanges.get());

        new RootDetector(holder, 0).onSystemConfigChanged(SystemChange.TIME_FORMAT);
        assertNull(holder.sessionController.formatter.cachedPattern);
    }

    @Test
    public void networkChangeReconnectsAnEnabledConnection() throws InterruptedException {
        CountDownLatch connects = new CountDownLatch(2);
        SessionHolder holder = new SessionHolder(RuntimeEnvironment.getApplication(), connects::countDown);
        holder.connection.isEnabled = true;

        new RootDetector(holder, 0).onSystemConfigChanged(SystemChange.NETWORK_CONNECTION_CHANGED);
        // One direct connect and one scheduled reconnect.
        assertEquals(true, connects.await(5, TimeUnit.SECONDS));
    }
}
