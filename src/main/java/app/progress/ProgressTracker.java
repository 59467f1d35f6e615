package app.progress;

import app.proto.ProgressMessage;

import java.util.LinkedHashSet;
import java.util.Set;

/** The messages whose sending is in progress; clear() takes one off once it is done. */
public final class ProgressTracker {
    private final Set<ProgressMessage> messages = new LinkedHashSet<>();

    public final void clear(ProgressMessage message) {
        synchronized (messages) {
            messages.remove(message);
        }
    }
}
