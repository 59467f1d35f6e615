package primary;

import entries.Entry;

/** A record of one of the app's record indexes (app.chatcache.EntryMatcher kind 0); data is its cards.CardData. */
public final class WrapperA extends Entry {
    public WrapperA(Object data) {
        super(data);
    }
}
