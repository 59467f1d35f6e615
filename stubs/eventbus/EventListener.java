// Stand-in for Firebase's AnalyticsConnectorListener (firebase-analytics connector, an AAR on Google's
// Maven repository only): told of analytics messages by id with their extras.
package eventbus;

import android.os.Bundle;

public interface EventListener {
    void onEvent(int id, Bundle extras);
}
