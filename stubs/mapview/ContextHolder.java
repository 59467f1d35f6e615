// Stand-in for the Maps SDK's holder of the context its parts are built from (Google Play services, not
// served by Maven Central). The same holder as Play Core's appupdate.ContextHolder, so one object passes
// both casts.
package mapview;

import android.content.Context;

public class ContextHolder extends appupdate.ContextHolder {
    public ContextHolder(Context context) {
        super(context);
    }
}
