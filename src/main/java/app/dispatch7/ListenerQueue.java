package app.dispatch7;

import app.chat.MessageEvent;
import model.Money;

import java.util.LinkedHashSet;
import java.util.function.Supplier;

/**
 * The chat messages of one chat that came in while its listener was dispatching. They wait in
 * pending, in arrival order, until the dispatch ends; then app.dispatch4.TaskRunner2 kind 17 clears
 * the flag and moves each into the chat cache (an app.chatcache.ChatMessageCache) under chatId.
 */
public final class ListenerQueue {
    public final Money chatId;
    public final Supplier<?> cache;
    public final LinkedHashSet<MessageEvent> pending = new LinkedHashSet<>();
    public boolean dispatching;

    public ListenerQueue(Money chatId, Supplier<?> cache) {
        this.chatId = chatId;
        this.cache = cache;
    }
}
