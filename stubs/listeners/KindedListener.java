// Stand-in for a Firebase In-App Messaging internal listener (served only from Google's Maven
// repository); kind 18 passes analytics events on to its target, an EventEmitter.
package listeners;

import emitters.EventEmitter;

public final class KindedListener {
    public final int kind;
    public final boolean flag;
    public Object target;

    public KindedListener(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** Passes an analytics event name to the target emitter (kind 18). */
    public void onMessageTriggered(String eventName) {
        if (kind == 18 && target != null) {
            ((EventEmitter) target).onEvent(eventName);
        }
    }
}
