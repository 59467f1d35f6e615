package envelopes;

import java.util.List;

/** What the session sends on its next flush: the outgoing messages, in order. */
public final class Payload {
    public final List<?> messages;

    public Payload(List<?> messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        return "Payload" + messages;
    }
}
