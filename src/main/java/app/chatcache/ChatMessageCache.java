/*
 * Tracks chat messages per chat id in memory and in three objects built over one KeyValueStore.
 * addMessage first merges a state-2 message with an internal copy that has the same payload, then
 * reuses a stored time for a known id. After that it updates the per-chat message set, the latest
 * time, the listener subject and the unread flag, in that order. addExternalId and removeMessage
 * both change the store-backed maps for one chat.
 */
package app.chatcache;

import model.Money;
import model.MessageId;

import messages.ChatMessage;
import messages.MessageKey;

import app.numberformat.CaseMapper;
import app.orders.ValueMapper;

import storage.KeyValueStore;

import subjects.Subject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ChatMessageCache {
    /**
     * Per-chat sets of every added message, keyed by chat id; nothing in this class removes from
     * them.
     */
    public final HashMap pendingByUser = new HashMap();
    /**
     * Per chat, the largest timeOf(1) value seen so far; the value is raised but never lowered.
     */
    public final HashMap lastTimestamps = new HashMap();
    public final HashMap listeners = new HashMap();
    public final HashMap unreadFlags = new HashMap();
    public final com.google.firebase.messaging.r_2 internalMessages;
    public final com.google.firebase.messaging.r_2 externalIds;
    public final com.google.firebase.messaging.r_2 readTimestamps;

    public ChatMessageCache(KeyValueStore store) {
        // Each of the three is bound to the same store under its own tag string.
        internalMessages = new com.google.firebase.messaging.r_2(store, "chat_internal_messages_tag", new ValueMapper(18), new ValueMapper(19));
        externalIds = new com.google.firebase.messaging.r_2(store, "chat_external_internal_ids_tag", new ValueMapper(20), new ValueMapper(21));
        readTimestamps = new com.google.firebase.messaging.r_2(store, "chat_read_messages_timestamps", new ValueMapper(22), new ValueMapper(23));
    }

public final void addMessage(ChatMessage message) {
        MessageKey key = message.key;
        MessageId id = key.id;
        Money chatId = message.chatId;
        InnerLoop:
        {
            // Replace the stored internal message that has the same payload and keep its id mapping.
            if (id != null && message.state == 2) {
                Map map = (Map) ((Map) internalMessages.b).get(chatId);
                if (map != null) {
                    Iterator iterator = map.entrySet().iterator();
                    ChatMessage value;
                    // Scans the chat's internal messages for the first one with an equal payload;
                    // the break leaves the labeled block when none matches, which skips both the
                    // removal and the id mapping.
                    do {
                        if (!iterator.hasNext()) {
                            break InnerLoop;
                        }
                        value = (ChatMessage) ((Map.Entry) iterator.next()).getValue();
                    } while (!value.payload.equals(message.payload));
                    removeMessage(value);
                    // Maps the new message's id to the old message's timeOf(2) value; the lookup
                    // just below reads that value back into this message's key.
                    addExternalId(value, key.id);
                }
            }
        }
        Map map = (Map) ((Map) externalIds.b).get(chatId);
        if (map != null) {
            MessageId id2 = key.id;
            if (id2 != null) {
                Long ts = (Long) map.get(id2);
                if (ts != null) {
                    // Overwrites the key's time with the stored one, so a message whose id was
                    // mapped earlier takes the time of its matched copy.
                    key.time = ts;
                }
            }
        }
        ((Set) pendingByUser.computeIfAbsent(chatId, new ValueMapper(24))).add(message);
        Long l = message.timeOf(1);
        HashMap lastTs = lastTimestamps;
        // Seeds the chat's entry on first use, then raises it when l is newer; e.g. a stored 100
        // with l of 150 stores 150, while l of 80 leaves 100.
        if ((Long) lastTs.computeIfAbsent(chatId, new CaseMapper(l, 9)) < l) {
            lastTs.put(chatId, l);
        }
        ((Subject) listeners.computeIfAbsent(chatId, new ValueMapper(17))).emit(message);
        // Flag the chat as unread when the message is newer than the stored read time.
        Long readTs = (Long) ((Map) readTimestamps.b).get(chatId);
        // A chat with no stored read time counts as unread; e.g. a read time of 1000 flags a
        // message at 1200 but not one at 900 or 1000.
        if (readTs == null || l > readTs) {
            ((Subject) unreadFlags.computeIfAbsent(chatId, new ValueMapper(15))).emit(Boolean.TRUE);
        }
    }

    /**
     * Maps id to the message's timeOf(2) value within its chat and creates the chat's map when
     * missing; e is called only when put returns null, i.e. the id had no value before.
     */
    public final void addExternalId(ChatMessage message, MessageId id) {
        com.google.firebase.messaging.r_2 ids = externalIds;
        Map idMap = (Map) ids.b;
        ValueMapper mapper = new ValueMapper(16);
        Money chatId = message.chatId;
        if (((Map) idMap.computeIfAbsent(chatId, mapper)).put(id, message.timeOf(2)) == null) {
            ids.e(chatId);
        }
    }

    /**
     * The chat must already have a map here, because the map is dereferenced without a null check.
     */
    public final void removeMessage(ChatMessage message) {
        com.google.firebase.messaging.r_2 internal = internalMessages;
        Money chatId = message.chatId;
        Map map = (Map) ((Map) internal.b).get(chatId);
        // The entry keyed by timeOf(2) is removed whatever it holds; the identity test decides
        // only whether the empty-map cleanup and the call to e follow.
        if (map.remove(message.timeOf(2)) == message) {
            if (map.size() == 0) {
                ((Map) internal.b).remove(chatId);
            }
            internal.e(chatId);
        }
    }
}
