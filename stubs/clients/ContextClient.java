// Stand-in for a Play services client built for a context (not served by Maven Central).
package clients;

import android.content.Context;

public class ContextClient {
    public final Context context;

    public ContextClient(Context context) {
        this.context = context;
    }
}
