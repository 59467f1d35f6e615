package proto;

import java.util.List;

/**
 * A batch of server messages: the first message's id (the others follow one by one), the
 * messages, and whether the batch is the last of the ones the server had queued.
 */
public final class Envelope {
    public final long firstId;
    public final List<?> messages;
    public final boolean complete;

    public Envelope(long firstId, List<?> messages, boolean complete) {
        this.firstId = firstId;
        this.messages = messages;
        this.complete = complete;
    }

    @Override
    public String toString() {
        return "Envelope{firstId=" + firstId + ", size=" + messages.size() + ", complete=" + complete + "}";
    }
}
