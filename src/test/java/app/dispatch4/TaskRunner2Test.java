package app.dispatch4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.chat.MessageEvent;
import app.chatcache.ChatMessageCache;
import app.dispatch7.ListenerQueue;
import io.reactivex.rxjava3.observers.TestObserver;
import messages.ChatMessage;
import model.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.KeyValueStore;
import subjects.EventRelay;

/** A4.23: after a dispatch the chat's pending messages are drained, in order, into the chat cache. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunner2Test {
    @Test
    public void pendingChatMessagesMoveIntoCache() throws Exception {
        ChatMessageCache cache = new ChatMessageCache(new KeyValueStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("chat-drain", Context.MODE_PRIVATE)));
        Money chat = Money.parse("order-9");
        EventRelay<Object> relay = new EventRelay<>();
        cache.listeners.put(chat, relay);
        TestObserver<Object> added = relay.test();
        ListenerQueue queue = new ListenerQueue(chat, () -> cache);
        queue.dispatching = true;
        queue.pending.add(new MessageEvent(null, 10L, Money.parse("p"), "first", 1));
        queue.pending.add(new MessageEvent(null, 20L, Money.parse("p"), "second", 1));

        new TaskRunner2(queue, 17).run();

        assertFalse(queue.dispatching);
        assertTrue(queue.pending.isEmpty());
        assertEquals("first", ((ChatMessage) added.values().get(0)).payload);
        assertEquals("second", ((ChatMessage) added.values().get(1)).payload);
        assertEquals(chat, ((ChatMessage) added.values().get(1)).chatId);
        assertEquals(Long.valueOf(20L), cache.lastTimestamps.get(chat));
    }
}
