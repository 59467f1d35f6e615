// Stand-in for Firebase Crashlytics' CrashlyticsReportWithSessionId (shrunk to g6.a_2): b the session id
// of the report, c the report file on disk (deleted once the report is enqueued).
package g6;

import java.io.File;

public final class a_2 {
    public final String b;
    public final File c;

    public a_2(String sessionId, File file) {
        this.b = sessionId;
        this.c = file;
    }
}
