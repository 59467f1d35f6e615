package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import home.DriverHome;
import home.HomeSession;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import jobs.JobQueue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recording.RecordingRepository;
import storage.RecordingStore;
import tracking.LocationTracker;
import tracking.Recorder;
import tracking.TrackingState;

/** A4.29: driver-home actions flush the recordings to their file; with queued jobs the tracking is reset, not finished. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    private static TrackingState tracking(File file) {
        return new TrackingState(new LocationTracker(), new Recorder(), new Recorder(), new Recorder(), new RecordingRepository(new RecordingStore(file)));
    }

    @Test
    public void combineStreamsWritesRecordingsToFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "route.log");
        TrackingState state = tracking(file);
        state.repository.add("52.5,13.4");
        Dispatcher actions = new Dispatcher(new DriverHome(new HomeSession(null, null), state), 0);

        actions.combineStreams().blockingAwait();

        assertFalse(state.routeRecorder.active);
        assertEquals(List.of("52.5,13.4"), Files.readAllLines(file.toPath()));
    }

    @Test
    public void queuedJobsResetTrackingInsteadOfFinishing() {
        JobQueue queue = new JobQueue();
        queue.add("a");
        queue.add("b");
        HomeSession session = new HomeSession(queue, null);
        TrackingState state = tracking(new File("unused"));
        state.eventRecorder.record("e");
        new Dispatcher(new DriverHome(session, state), 0).finishOrReset();

        assertTrue(state.locationTracker.stopped);
        assertEquals(2, queue.count());
        assertEquals(1, state.eventRecorder.samples().size());
        session.finished().test().assertValue(false);
    }
}
