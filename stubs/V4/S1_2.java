// Stand-in for Google Analytics for Firebase's event interceptor (app-measurement, shrunk to V4.S1_2): d is
// handed each event an app logs (its app id, name and parameters).
package V4;

import android.os.Bundle;

public interface S1_2 {
    void d(String appId, String name, Bundle params);
}
