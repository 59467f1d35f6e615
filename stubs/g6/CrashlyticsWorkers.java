// Stand-in for Firebase Crashlytics' workers: a, the common worker.
package g6;

public final class CrashlyticsWorkers {
    public final CrashlyticsWorker a = new CrashlyticsWorker("Crashlytics common");
}
