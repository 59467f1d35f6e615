package values;

import entries.Entry;

/** A chat's entry, as app.chatcache.ChatIndex keeps it. */
public final class EntryValue extends Entry {
    public EntryValue(Object data) {
        super(data);
    }
}
