package app.chatcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.HashMap;
import java.util.Map;
import messages.ChatMessage;
import messages.MessageKey;
import model.MessageId;
import model.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.KeyValueStore;
import subjects.Subject;

/** A4.20: the server copy replaces the pending local message, keeps its time under the external id, emits, sets unread. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageCacheTest {
    @Test
    public void serverCopyReplacesLocalMessageAndIsStored() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("chat", Context.MODE_PRIVATE);
        ChatMessageCache cache = new ChatMessageCache(new KeyValueStore(prefs));
        Money chat = Money.parse("order-1");
        ChatMessage local = new ChatMessage(100L, "hello", chat, Money.parse("p"), 3);
        Map<Long, ChatMessage> chatMap = new HashMap<>();
        chatMap.put(100L, local);
        ((Map) cache.internalMessages.b).put(chat, chatMap);
        TestObserver<Object> emitted = ((Subject<Object>) cache.listeners.computeIfAbsent(chat, k -> new subjects.EventRelay<>())).test();

        MessageId serverId = new MessageId();
        serverId.messageId = Money.parse("m1");
        serverId.externalTime = 500L;
        ChatMessage server = new ChatMessage(new MessageKey(serverId, 900L), chat, Money.parse("p"), "hello", 2);
        cache.addMessage(server);

        assertNull(((Map) cache.internalMessages.b).get(chat));
        assertEquals(Long.valueOf(100L), server.key.time);
        emitted.assertValue(server);
        assertEquals(Boolean.TRUE, ((TestObserver<Object>) ((Subject<Object>) cache.unreadFlags.get(chat)).test()).values().get(0));
        assertEquals(Long.valueOf(500L), cache.lastTimestamps.get(chat));

        ChatMessageCache restored = new ChatMessageCache(new KeyValueStore(prefs));
        assertEquals(Long.valueOf(100L), ((Map) ((Map) restored.externalIds.b).get(chat)).get(serverId));
        assertFalse(prefs.contains("chat_internal_messages_tag"));
    }
}
