// Stand-in for Google Play services' ListenerHolder.Notifier (com.google.android.gms.common.api.internal,
// shrunk to k5.a_2): delivers an event to a registered listener.
package k5;

public interface a_2 {
    /** Delivers to the listener (notifyListener). */
    void q(Object listener);
}
