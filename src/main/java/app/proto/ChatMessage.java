package app.proto;

import model.Money;

/** A chat message as the server confirmed it, known by its id (ChatRegistry keeps it as active). */
public final class ChatMessage {
    public final Money id;

    public ChatMessage(Money id) {
        this.id = id;
    }
}
