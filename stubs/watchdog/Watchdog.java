// Stand-in for the Facebook SDK's ANRDetector (com.facebook.internal.instrument.anrreport, renamed watchdog.Watchdog):
// each check asks the system whether this process is not responding; a new not-responding state is
// kept as an "anr_log_" report with the main thread's stack.
package watchdog;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.lanviren.taxi.driver.DriverApp;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import reports.ReportStorage;

public final class Watchdog {
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "ANRDetector");
        thread.setDaemon(true);
        return thread;
    });
    public static final Runnable checkTask = Watchdog::check;
    private static String previousStack = "";

    private Watchdog() {
    }

    static void check() {
        DriverApp app = DriverApp.getInstance();
        if (app == null) {
            return;
        }
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.ProcessErrorStateInfo> errors = manager == null ? null : manager.getProcessesInErrorState();
        if (errors == null) {
            return;
        }
        int pid = Process.myPid();
        for (ActivityManager.ProcessErrorStateInfo info : errors) {
            if (info.pid == pid && info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                StackTraceElement[] stack = Looper.getMainLooper().getThread().getStackTrace();
                String text = Arrays.toString(stack);
                // Unlike the SDK, which saves a new ANR only when the main thread's stack involves
                // SDK code, this stub saves every not-responding state whose stack differs from
                // the last one.
                if (!text.equals(previousStack)) {
                    previousStack = text;
                    Throwable anr = new Throwable(info.shortMsg);
                    anr.setStackTrace(stack);
                    ReportStorage.saveReport("anr_log_", anr);
                }
            }
        }
    }
}
