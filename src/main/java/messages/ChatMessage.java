package messages;

import model.Money;

/**
 * A message of an order's chat: its key (server id and local time), the chat (order) id, the
 * recipient, the text (payload) and its delivery state (1 sent, 2 failed, 3 sending).
 */
public final class ChatMessage {
    public final MessageKey key;
    public final Money chatId;
    public final Money recipient;
    public final String payload;
    public final int state;

    public ChatMessage(MessageKey key, Money chatId, Money recipient, String payload, int state) {
        this.key = key;
        this.chatId = chatId;
        this.recipient = recipient;
        this.payload = payload;
        this.state = state;
    }

    /** A message that came in for the chat (app.dispatch7.ListenerQueue moves it into the chat cache). */
    public ChatMessage(app.chat.MessageEvent event, Money chatId) {
        this(new MessageKey(event.id, event.time), chatId, event.recipient, event.payload, event.state);
    }

    /** A message read back from the stored chat state: it has a local time and no server id yet. */
    public ChatMessage(Long time, String payload, Money chatId, Money recipient, int state) {
        this(new MessageKey(null, time), chatId, recipient, payload, state);
    }

    /**
     * The message's time: kind 2 the local time it is stored under; kind 1 the time it was sent at,
     * the server's when the message has a server id, else the local one.
     */
    public Long timeOf(int kind) {
        switch (kind) {
            case 1:
                return key.id != null && key.id.externalTime != null ? key.id.externalTime : key.time;
            case 2:
                return key.time;
            default:
                throw new IllegalArgumentException("No message time of kind " + kind);
        }
    }
}
