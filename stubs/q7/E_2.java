// Stand-in for Firebase Sessions' SessionEvent (shrunk to q7.E_2; Firebase is not served by Maven Central):
// one session event as it is logged, with its JSON form.
package q7;

import org.json.JSONException;
import org.json.JSONObject;

public final class E_2 {
    public final String eventType;
    public final String sessionId;

    public E_2(String eventType, String sessionId) {
        this.eventType = eventType;
        this.sessionId = sessionId;
    }

    /** The event as JSON (SESSION_EVENT_ENCODER). */
    public String toJson() {
        try {
            return new JSONObject().put("event_type", eventType).put("session_id", sessionId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
