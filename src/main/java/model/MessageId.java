package model;

import java.util.Objects;

/**
 * A chat message's id on the server: the message id with the server's time of it. Equal ids file the
 * same message, so it serves as a map key (the chat cache maps it to the local time). Its fields are
 * set after construction, as the stored chat state is read back.
 */
public final class MessageId {
    public Money messageId;
    public Long externalTime;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MessageId)) {
            return false;
        }
        MessageId id = (MessageId) other;
        return Objects.equals(messageId, id.messageId) && Objects.equals(externalTime, id.externalTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(messageId, externalTime);
    }
}
