// Stand-in for the Facebook SDK's SessionEventsState (com.facebook.appevents, shrunk to r3.q_2): the events
// of one access token and app, waiting to be sent.
package r3;

import java.util.ArrayList;
import java.util.List;

public final class q_2 {
    /** Who the events are attributed to (B7.l_2). */
    public final Object attribution;
    public final String anonymousId;
    /** The events waiting to be sent. */
    public final List<e_2> c = new ArrayList<>();

    public q_2(B7.l_2 attribution, String anonymousId) {
        this.attribution = attribution;
        this.anonymousId = anonymousId;
    }

    /** Adds an event (addEvent). */
    public synchronized void a(e_2 event) {
        c.add(event);
    }
}
