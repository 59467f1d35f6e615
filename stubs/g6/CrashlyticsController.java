// Stand-in for Firebase Crashlytics' CrashlyticsController: e the background worker, m the reporting
// coordinator, and the log of breadcrumbs that goes with a report.
package g6;

import java.util.ArrayList;
import java.util.List;

public final class CrashlyticsController {
    public final BackgroundWorker e = new BackgroundWorker();
    public final ReportingCoordinator m = new ReportingCoordinator();
    private final List<String> log = new ArrayList<>();
    private final List<String> exceptionEvents = new ArrayList<>();

    /** Adds a line to the log, with its time in ms since the core started (writeToLog). */
    public synchronized void writeToLog(long timestamp, String message) {
        log.add(timestamp + " " + message);
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** Keeps an app-exception event for analytics. */
    public synchronized void addExceptionEvent(String event) {
        exceptionEvents.add(event);
    }

    /** Takes the app-exception events kept so far. */
    synchronized List<String> takeExceptionEvents() {
        List<String> events = new ArrayList<>(exceptionEvents);
        exceptionEvents.clear();
        return events;
    }
}
