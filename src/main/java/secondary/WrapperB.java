package secondary;

import entries.Entry;

/** A record of one of the app's record indexes (app.chatcache.EntryMatcher kind 1); data is its cards.CardData. */
public final class WrapperB extends Entry {
    public WrapperB(Object data) {
        super(data);
    }
}
