package messages;

import model.MessageId;

/**
 * Identifies a chat message: its server id (null while the message is only local) and its local
 * time, which the chat cache may set to the time it first stored the message under.
 */
public final class MessageKey {
    public final MessageId id;
    public Long time;

    public MessageKey(MessageId id, Long time) {
        this.id = id;
        this.time = time;
    }
}
