package tertiary;

import entries.Entry;

/** A record of one of the app's record indexes (app.chatcache.EntryMatcher kind 2); data is its cards.CardData. */
public final class WrapperC extends Entry {
    public WrapperC(Object data) {
        super(data);
    }
}
