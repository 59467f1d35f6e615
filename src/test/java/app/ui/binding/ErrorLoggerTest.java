package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import app.logging.Logger;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A3.6: a failure is logged at the level its kind gives (warn, debug, else error). */
@RunWith(RobolectricTestRunner.class)
public class ErrorLoggerTest {
    @Test
    public void kindPicksTheLogLevel() {
        Logger logger = Logger.forClass(ErrorLoggerTest.class);
        new ErrorLogger(logger, 2).accept(new IllegalStateException("late"));
        new ErrorLogger(logger, 8).accept(new IllegalStateException("noise"));
        new ErrorLogger(logger, 0).accept(new IllegalStateException("broken"));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(logger.tag);
        assertEquals(3, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals(Log.DEBUG, logs.get(1).type);
        assertEquals(Log.ERROR, logs.get(2).type);
        assertTrue(logs.get(2).msg.contains("broken"));
    }
}
