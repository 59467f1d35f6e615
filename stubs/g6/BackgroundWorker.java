// Stand-in for Firebase Crashlytics' CrashlyticsBackgroundWorker: a, the executor of the background work.
package g6;

import java.util.concurrent.Executor;

public final class BackgroundWorker {
    public final Executor a = new CrashlyticsWorker("Crashlytics Exception Handler").executor();
}
