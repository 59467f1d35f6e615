// Stand-in for Firebase Crashlytics' SessionReportingCoordinator: the crash reports written and not yet
// sent. No Crashlytics backend reaches this build, so sending moves them to the sent list.
package g6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ReportingCoordinator {
    private final List<String> pending = new ArrayList<>();
    private final List<String> sent = new ArrayList<>();

    public synchronized void add(String report) {
        pending.add(report);
    }

    /** Sends the pending reports on {@code executor} (sendReports); the session id may be null. */
    public Task<Void> o(Executor executor, String appQualitySessionId) {
        return Tasks.call(executor, () -> {
            synchronized (this) {
                sent.addAll(pending);
                pending.clear();
            }
            return null;
        });
    }

    public synchronized List<String> sent() {
        return new ArrayList<>(sent);
    }
}
