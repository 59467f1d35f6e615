// Stand-in for Play services' GoogleApi (not served by Maven Central): registers listeners under keys and
// unregisters them.
package apiclient;

import com.google.android.gms.common.api.internal.m_2;

import java.util.HashMap;
import java.util.Map;

public class ApiClient {
    private final Map<m_2, Object> listeners = new HashMap<>();

    public void register(m_2 key, Object listener) {
        synchronized (listeners) {
            listeners.put(key, listener);
        }
    }

    /** True when a listener was registered under the key; methodKey names the call for Play services' logs. */
    public boolean unregister(m_2 key, int methodKey) {
        synchronized (listeners) {
            return listeners.remove(key) != null;
        }
    }
}
