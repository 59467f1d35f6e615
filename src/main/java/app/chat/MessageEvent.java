package app.chat;

import model.MessageId;
import model.Money;

/**
 * A chat message as it came in: its server id, the local time it was received at, the recipient,
 * the text and its delivery state (as messages.ChatMessage). It names no chat; the queue holding it
 * (app.dispatch7.ListenerQueue) knows which chat it belongs to.
 */
public final class MessageEvent {
    public final MessageId id;
    public final Long time;
    public final Money recipient;
    public final String payload;
    public final int state;

    public MessageEvent(MessageId id, Long time, Money recipient, String payload, int state) {
        this.id = id;
        this.time = time;
        this.recipient = recipient;
        this.payload = payload;
        this.state = state;
    }
}
