package driver.bubble;

import android.os.SystemClock;

import app.logging.Logger;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * The order-statistics tracker's state: the ids of the orders it follows, and the process start in
 * elapsed realtime, which RestoreDetector compares with the server clock to tell a restore or a
 * reboot during an order.
 */
public final class RecaptchaHandle {
    public final Logger log = Logger.forClass(RecaptchaHandle.class);
    // Ids (model.Money) of the orders whose statistics are being gathered.
    public final Set trackedOrderIds = ConcurrentHashMap.newKeySet();
    // Milliseconds since boot, read on each call.
    public final Supplier elapsedRealtime = SystemClock::elapsedRealtime;
    // Milliseconds since boot when this process started tracking.
    public final long startElapsed = SystemClock.elapsedRealtime();
}
