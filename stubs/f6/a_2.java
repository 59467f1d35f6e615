// Stand-in for Firebase Crashlytics' AnalyticsEventReceiver (shrunk to f6.a_2): told of each analytics event
// (onEvent), with its parameters and name.
package f6;

import android.os.Bundle;

public interface a_2 {
    void q(Bundle params, String name);
}
