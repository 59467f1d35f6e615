// Stand-in for Firebase Crashlytics' FileStore (com.google.firebase.crashlytics.internal.persistence, shrunk
// to m6.c_2; Firebase is not served by Maven Central): c is the root directory of the Crashlytics files
// (settings, markers), made on construction.
package m6;

import android.content.Context;

import java.io.File;

public final class c_2 {
    public final File c;

    public c_2(Context context) {
        c = new File(context.getFilesDir(), ".crashlytics.v3" + File.separator
                + context.getPackageName().replaceAll("[^a-zA-Z0-9.]", "_"));
        c.mkdirs();
    }
}
