// Stand-in for the obfuscated class com.google.firebase.messaging.r_2 of the app's Firebase Messaging
// layer (Firebase is not served by Maven Central). The app uses one class in three roles: the push
// message handed to a message handler (AppUtils.onMessage), the push handler whose message channel (c)
// and connection flag relay (d) are read by LazyProvider and TaskRunner2, and a map kept in the
// key/value store under a tag (ChatMessageCache), built with the constructor below.
package com.google.firebase.messaging;

import java.util.Map;
import java.util.function.Function;

import storage.KeyValueStore;

public final class r_2 {
    private final KeyValueStore store;
    private final String tag;
    private final Function<? super Map, String> serializer;

    /** The map kept in the store, read from it once at construction. */
    public final Object b;
    /** The push handler's message channel. */
    public Object c;
    /** The push handler's connection flag relay. */
    public Object d;

    /**
     * Reads the text stored under the tag and turns it into the map with the parser, which gives an
     * empty map for no text.
     */
    public r_2(KeyValueStore store, String tag, Function<String, ? extends Map> parser, Function<? super Map, String> serializer) {
        this.store = store;
        this.tag = tag;
        this.serializer = serializer;
        this.b = parser.apply(store.getString(tag));
    }

    /**
     * Writes the map back under the tag after the entry for the key has changed; the whole map is
     * written, and a map the serializer gives no text for (empty) removes the tag.
     */
    public void e(Object key) {
        String text;
        synchronized (b) {
            text = serializer.apply((Map) b);
        }
        store.putString(tag, text);
    }
}
