// Stand-in for Firebase In-App Messaging's campaign message (CampaignProto.ThickContent, served only
// from Google's Maven repository): the triggers that show it.
package messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import triggers.Trigger;

public final class Message {
    private final List<Trigger> triggers;

    public Message(List<Trigger> triggers) {
        this.triggers = triggers != null ? new ArrayList<>(triggers) : new ArrayList<>();
    }

    public List<Trigger> getTriggers() {
        return Collections.unmodifiableList(triggers);
    }

    /** Whether the message is shown when the app comes to the foreground. */
    public boolean matchesForeground() {
        for (Trigger trigger : triggers) {
            if (trigger.getType() == Trigger.Type.ON_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
