// Stand-in for a Firebase Crashlytics helper (shrunk to g6.l_2): a hands the app-exception events kept by
// the controller to its log, on its background worker, and finishes when done.
package g6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class l_2 {
    private l_2() {
    }

    public static Task<Void> a(CrashlyticsController controller) {
        return Tasks.call(controller.e.a, () -> {
            for (String event : controller.takeExceptionEvents()) {
                controller.writeToLog(0L, "_ae " + event);
            }
            return null;
        });
    }
}
