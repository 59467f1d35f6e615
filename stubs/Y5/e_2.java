// Stand-in for Google Play services' AppMeasurementSdk.OnEventListener (shrunk to Y5.e_2; Play services
// is not served by Maven Central): told of each analytics event logged.
package Y5;

import android.os.Bundle;

public interface e_2 {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
