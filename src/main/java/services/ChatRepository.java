package services;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.Money;

/**
 * The chats of the driver's orders: the messages of each order's chat, and the count of unread
 * messages per order, kept in the app's preferences so it outlives the process. unreadChanges()
 * gives each change of a count (order id, count); messageEvents() the order id of each message
 * that comes.
 */
public final class ChatRepository {
    public final Storage storage;
    private final PublishSubject<Map.Entry<String, Integer>> unread = PublishSubject.create();
    private final PublishSubject<Money> events = PublishSubject.create();
    private final Map<Money, List<String>> messages = new HashMap<>();

    public ChatRepository(SharedPreferences preferences) {
        this.storage = new Storage(new Preferences(new UnreadMessages(preferences)));
    }

    public static ChatRepository create(Context context) {
        return new ChatRepository(context.getSharedPreferences("chat_unread", Context.MODE_PRIVATE));
    }

    public Observable<Map.Entry<String, Integer>> unreadChanges() {
        return unread;
    }

    public Observable<Money> messageEvents() {
        return events;
    }

    /** A message of the passenger came in the order's chat: it counts as unread. */
    public synchronized void receive(Money orderKey, String text) {
        messages.computeIfAbsent(orderKey, key -> new ArrayList<>()).add(text);
        int count = storage.preferences.unreadMessages.increment(orderKey.toString());
        events.onNext(orderKey);
        unread.onNext(new AbstractMap.SimpleImmutableEntry<>(orderKey.toString(), count));
    }

    /** The driver sent a message in the order's chat. */
    public synchronized void send(Money orderKey, String text) {
        messages.computeIfAbsent(orderKey, key -> new ArrayList<>()).add(text);
    }

    /** The driver read the order's chat. */
    public void markRead(Money orderKey) {
        storage.preferences.unreadMessages.clear(orderKey.toString());
        unread.onNext(new AbstractMap.SimpleImmutableEntry<>(orderKey.toString(), 0));
    }

    public synchronized List<String> messages(Money orderKey) {
        List<String> chat = messages.get(orderKey);
        return chat != null ? new ArrayList<>(chat) : new ArrayList<>();
    }

    public static final class Storage {
        public final Preferences preferences;

        Storage(Preferences preferences) {
            this.preferences = preferences;
        }
    }

    public static final class Preferences {
        public final UnreadMessages unreadMessages;

        Preferences(UnreadMessages unreadMessages) {
            this.unreadMessages = unreadMessages;
        }
    }

    /** The stored unread counts: order id to count. */
    public static final class UnreadMessages {
        private final SharedPreferences preferences;

        UnreadMessages(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /** The stored counts, by order id (empty when none). */
        public Map<String, Integer> value() {
            LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
            for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                if (entry.getValue() instanceof Integer) {
                    counts.put(entry.getKey(), (Integer) entry.getValue());
                }
            }
            return counts;
        }

        synchronized int increment(String orderId) {
            int count = preferences.getInt(orderId, 0) + 1;
            preferences.edit().putInt(orderId, count).apply();
            return count;
        }

        void clear(String orderId) {
            preferences.edit().remove(orderId).apply();
        }
    }
}
